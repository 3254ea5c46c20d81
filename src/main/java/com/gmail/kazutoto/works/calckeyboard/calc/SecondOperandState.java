/*
 * The state while the second number is typed after an operator. Equals and a further operator both
 * store the display as the second operand and calculate. On success, equals moves to ResultState
 * while an operator chains into OperationState. On CalcException, both show the error and move to
 * InitialState. Backspace past the last digit returns to OperationState.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二オペランド入力中の状態
 * シングルトン
 */
public class SecondOperandState implements CalcState {

    // ステートオブジェクトはシングルトンです
    private static SecondOperandState instance = new SecondOperandState();

    private SecondOperandState() {
    }

    public static CalcState getInstance() {
        Log.d("SecondOperandState", "getInstance");
        return instance;
    }

    @Override
    public void onClearAll(CalcController controller) {
        controller.clearFirstOperand();
        controller.clearSecondOperand();
        controller.clearDisplay();
        controller.setState(FirstOperandState.getInstance());
    }

    @Override
    public void onKey(final CalcController controller, final Token num) {
        controller.enterKey(num);
    }

    @Override
    public boolean onBackspace(CalcController controller) {
        controller.consumeDigitCount();
        // Once the last digit is gone, the calculator returns to the operator step. setOperator
        // shows again the operator text that clearDisplay blanked, and the first operand goes back
        // on the display.
        if (controller.isDisplayEmpty()) {
            controller.setOperator(controller.getOperator());
            controller.showFirstOperand();
            controller.setState(OperationState.getInstance());
        }
        return true;
    }

    @Override
    public void onEquals(final CalcController controller) {
        try {
            controller.setSecondOperand();
            controller.calculate();
            controller.setState(ResultState.getInstance());
        } catch (CalcException e) {
            controller.showError();
            controller.setState(InitialState.getInstance());
        }
    }

    @Override
    public void onOperator(final CalcController controller, final Operator op) {
        try {
            controller.setSecondOperand();
            controller.calculate();
            // Order matters: calculate has put the result on the display, so setFirstOperand then
            // stores it. For example, if + adds, 2 + 3 followed by another operator leaves 5 as
            // the first operand.
            controller.setOperator(op);
            controller.setFirstOperand();
            controller.setState(OperationState.getInstance());
        } catch (CalcException e) {
            controller.showError();
            controller.setState(InitialState.getInstance());
        }
    }

    @Override
    public void onClearEntry(final CalcController controller) {
        controller.clearSecondOperand();
        controller.clearDisplay();
    }

    @Override
    public String describe(final CalcController controller) {
        // Side effect: describing evaluates the expression, so the state becomes ResultState, or
        // InitialState on error, before the text is read.
        onEquals(controller);
        return controller.getDisplayText();
    }

    @Override
    public List formatHistory(final CalcController controller) {
        ArrayList list = new ArrayList();
        double firstOpe = controller.getFirstOperand();
        double dispNum = controller.getDisplayValue();
        list.add(decimalFormat.format(firstOpe) + controller.getOperator().toString() + decimalFormat.format(dispNum));
        // A grouped line is added only when both numbers are whole and at least one is 1000 or
        // more.
        if (firstOpe==(long)firstOpe && dispNum==(long)dispNum && (firstOpe >= 1000 || dispNum >= 1000)) {
            list.add(numberFormat.format(firstOpe) + controller.getOperator().toString() + numberFormat.format(dispNum));
        }
        return list;
    }
}
