/*
 * The state after an operator key, with the first operand stored and the operator shown. A digit
 * clears the display, starts the second operand and moves to SecondOperandState. Another operator
 * only replaces the current one, and equals does nothing. Backspace drops the operator, puts the
 * first operand back on the display and returns to FirstOperandState.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 四則演算子入力後の状態
 * シングルトン
 */
public class OperationState implements CalcState {

    // ステートオブジェクトはシングルトンです
    private static OperationState instance = new OperationState();

    private OperationState() {
    }

    public static CalcState getInstance() {
        Log.d("OperationState", "getInstance");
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
        // The display still shows the first operand here, so it is cleared before the digit is
        // entered. clearDisplay also blanks the operator text.
        controller.clearDisplay();
        controller.enterKey(num);
        controller.setState(SecondOperandState.getInstance());
    }

    @Override
    public boolean onBackspace(CalcController controller) {
        controller.clearOperator();
        controller.setState(FirstOperandState.getInstance());
        controller.showFirstOperand();
        return true;
    }

    @Override
    public void onEquals(final CalcController controller) {
    }

    @Override
    public void onClearEntry(final CalcController controller) {
        controller.clearFirstOperand();
        controller.clearDisplay();
        controller.setState(FirstOperandState.getInstance());
    }

    @Override
    public void onOperator(final CalcController controller, final Operator op) {
        controller.setOperator(op);
    }

    @Override
    public String describe(final CalcController controller) {
        return controller.getDisplayText();
    }

    @Override
    public List formatHistory(final CalcController controller) {
        ArrayList list = new ArrayList();
        double firstOpe = controller.getFirstOperand();
        list.add(decimalFormat.format(firstOpe) + controller.getOperator().toString());
        // A whole first operand of 1000 or more also gets a grouped form. For example, 1500 gives
        // "1500" and "1,500", each followed by the operator's text.
        if (firstOpe==(long)firstOpe && firstOpe >= 1000) {
            list.add(numberFormat.format(firstOpe) + controller.getOperator().toString());
        }
        return list;
    }
}
