/*
 * The state while the first number is being typed, which is the state Calculator starts in. Keys
 * go straight to the display. An operator stores the display as the first operand and moves to
 * OperationState. Equals stores the value and shows it again as a result. Clear and clear-entry
 * reset the operands and display but stay in this state.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一オペランド入力中の状態
 * シングルトン
 */
public class FirstOperandState implements CalcState {

    // ステートオブジェクトはシングルトンです
    private static FirstOperandState instance = new FirstOperandState();

    private FirstOperandState() {
    }

    public static CalcState getInstance() {
        Log.d("FirstOperandState", "getInstance");
        return instance;
    }

    @Override
    public void onClearAll(CalcController controller) {
        controller.clearFirstOperand();
        controller.clearSecondOperand();
        controller.clearDisplay();
    }

    @Override
    public void onKey(final CalcController controller, final Token num) {
        controller.enterKey(num);
    }

    @Override
    public boolean onBackspace(CalcController controller) {
        // An empty display has nothing to delete, so it returns false to tell the caller nothing
        // was consumed.
        if (controller.isDisplayEmpty()) {
            return false;
        }
        controller.consumeDigitCount();
        return true;
    }

    @Override
    public void onEquals(final CalcController controller) {
        controller.setFirstOperand();
        controller.showDisplay(controller.getFirstOperand());
    }

    @Override
    public void onClearEntry(final CalcController controller) {
        controller.clearFirstOperand();
        controller.clearDisplay();
    }

    @Override
    public void onOperator(final CalcController controller, final Operator ope) {
        controller.setFirstOperand();
        controller.setOperator(ope);
        controller.setState(OperationState.getInstance());
    }

    @Override
    public String describe(final CalcController controller) {
        // Side effect: describing also stores the current display value as the first operand.
        controller.setFirstOperand();
        return controller.getDisplayText();
    }

    @Override
    public List formatHistory(final CalcController controller) {
        ArrayList list = new ArrayList();
        double dispNum = controller.getDisplayValue();
        list.add(decimalFormat.format(dispNum));
        // A grouped form is added only for whole numbers of at least 1000. For example, 1234 gives
        // "1234" and, in an English locale, "1,234", while 999 or 1234.5 give a single entry.
        if (dispNum==(long)dispNum && dispNum >= 1000) {
            list.add(numberFormat.format(dispNum));
        }
        return list;
    }
}
