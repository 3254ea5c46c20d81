/*
 * The state while a calculated result is shown. A digit starts a fresh first operand. An operator
 * takes the shown result as the first operand for the next calculation. Backspace, clear and
 * clear-entry all reset both operands and the display and return to FirstOperandState. Equals does
 * nothing, so pressing it again does not repeat the operation.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 計算結果表示中の状態
 * シングルトン
 */
public class ResultState implements CalcState {

    // ステートオブジェクトはシングルトンです
    private static ResultState instance = new ResultState();

    private ResultState() {
    }

    public static CalcState getInstance() {
        Log.d("ResultState", "getInstance");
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
        controller.clearDisplay();
        controller.enterKey(num);
        controller.setState(FirstOperandState.getInstance());
    }

    @Override
    public boolean onBackspace(CalcController controller) {
        onClearAll(controller);
        return true;
    }

    @Override
    public void onEquals(final CalcController controller) {
    }

    @Override
    public void onClearEntry(final CalcController controller) {
        controller.clearFirstOperand();
        controller.clearSecondOperand();
        controller.clearDisplay();
        controller.setState(FirstOperandState.getInstance());
    }

    @Override
    public void onOperator(final CalcController controller, final Operator op) {
        // The display still holds the result, so this copies it into the first operand, letting
        // calculations chain.
        controller.setFirstOperand();
        controller.setOperator(op);
        controller.setState(OperationState.getInstance());
    }

    @Override
    public String describe(final CalcController controller) {
        return controller.getDisplayText();
    }

    @Override
    public List formatHistory(final CalcController controller) {
        ArrayList list = new ArrayList();
        double firstOpe = controller.getFirstOperand();
        double secondOpe = controller.getSecondOperand();
        double ansNum = controller.getResult();
        list.add(decimalFormat.format(ansNum));
        if (ansNum==(long)ansNum && ansNum >= 1000) {
            list.add(numberFormat.format(ansNum));
        }
        // The full expression is listed after the result. For example, operands 1200 and 34 with
        // result 1234 give "1234", "1,234", then "1200", the operator text, "34=1234", and the
        // grouped "1,200", the operator text, "34=1,234" (grouping as in an English locale).
        list.add(decimalFormat.format(firstOpe) + controller.getOperator().toString() + decimalFormat.format(secondOpe) + "=" + decimalFormat.format(ansNum));
        // The grouped expression needs all three values to be whole and at least one of them to be
        // 1000 or more.
        if (firstOpe==(long)firstOpe && secondOpe==(long)secondOpe && ansNum==(long)ansNum && (firstOpe >= 1000 || secondOpe >= 1000 || ansNum >= 1000)) {
            list.add(numberFormat.format(firstOpe) + controller.getOperator().toString() + numberFormat.format(secondOpe) + "=" + numberFormat.format(ansNum));
        }
        return list;
    }
}
