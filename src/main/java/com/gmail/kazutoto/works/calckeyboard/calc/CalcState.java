/*
 * Event handlers that every calculator state implements. Calculator forwards each press to its
 * current state, which acts on the CalcController and may switch it to another state. The two
 * formats are implicitly static constants shared by all states. decimalFormat prints up to 23
 * fraction digits with no grouping, while numberFormat adds the default locale's grouping.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * ステートパターンのステートを表すインターフェース
 * シングルトンオブジェクトは、すべてこのCalcStateインターフェースを実装し、
 * すべてのイベントハンドラを実装しなければならない
 */
public interface CalcState {
    public DecimalFormat decimalFormat = new DecimalFormat("0.#######################");
    public NumberFormat numberFormat = NumberFormat.getNumberInstance();

    void onClearAll(CalcController controller);

    void onKey(final CalcController controller, final Token num);

    boolean onBackspace(CalcController controller);

    void onEquals(final CalcController controller);

    void onClearEntry(final CalcController controller);

    void onOperator(final CalcController controller, final Operator op);

    String describe(final CalcController controller);

    List formatHistory(final CalcController controller);
}
