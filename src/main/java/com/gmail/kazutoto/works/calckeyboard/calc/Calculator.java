/*
 * Holds the operands, operator and last result, and forwards each button press to the current
 * CalcState. That state calls back into the CalcController methods here and moves the calculator
 * on through setState, starting from FirstOperandState. All display work goes through a
 * DisplayRegister. Operands are read from the display value, and results are written back to it.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Calculator implements CalcController {
	protected CalcState state;
	/**
	 * Created only by bindDisplay and null until then, so bindDisplay must run before any key,
	 * operator, sign or display call.
	 */
	protected DisplayRegister register;
	/**
	 * Used only by showError; while it is null the error toast is skipped.
	 */
	protected Context context = null;
	private Operator operator = null;
	private double firstOperand;
	private double secondOperand = 0;
	private double result;

	public Calculator() {
		setState(FirstOperandState.getInstance());
	}

	@Override
	public void setState(CalcState state) {
		this.state = state;
	}

	/*
	 * ボタン操作
	 */
	public void pressClear() {
		state.onClearAll(this);
	}

	public void clearEntry() {
		state.onClearEntry(this);
	}

	public void pressKey(Token key) {
		state.onKey(this, key);
	}

	public void pressOperator(Operator operator) {
		state.onOperator(this, operator);
	}

	public void pressEquals() {
		state.onEquals(this);
	}

	public String describe() {
		return state.describe(this);
	}

	public boolean backspace() {
		return state.onBackspace(this);
	}

	/**
	 * A zero display has no sign to flip, so the call returns unchanged. Otherwise the sign flips
	 * and the display is marked as edited input rather than a result.
	 */
	public void toggleSign() {
		if (register.getValue() == 0) {
			return;
		}
		register.negative = !register.negative;
		register.setShowingResult(false);
	}

	public void bindDisplay(final TextView in, final TextView op) {
		register = new TextViewDisplay(in, op);
	}

	public List formatHistory() {
		return state.formatHistory(this);
	}

	/*
	 * コントローラ操作
	 */
	@Override
	public void enterKey(Token type) {
		// 数値未入力で結果も表示していないときはゼロの入力を無視する
		if (type == Token.ZERO || type == Token.DOUBLE_ZERO) {
			// Leading zeros are dropped: with no digits entered and no result shown, ZERO or
			// DOUBLE_ZERO leaves the register unchanged. While a result is shown, the zero is
			// pushed.
			if (register.digits.size() == 0 && !register.showingResult) {
				register.setShowingResult(false);
				return;
			}
		} else // 数値未入力時にカンマを入力したときゼロ付きのカンマを表示
		if (type == Token.COMMA) {
			if (!register.showingResult && register.digits.size() == 0) {
				// A comma typed as the first key gets a ZERO pushed before it, so the entry starts
				// as zero followed by the separator.
				register.pushKey(Token.ZERO);
			}
		}

		// Any key that reaches here marks the display as typed input, not a calculated result.
		register.pushKey(type);
		register.setShowingResult(false);
	}

	@Override
	public void setOperator(Operator operator) {
		this.operator = operator;
		register.setText(operator.toString());
		Log.d("Calc", "ope=" + operator.toString());
	}

	@Override
	public double getDisplayValue() {
		return register.getValue();
	}

	@Override
	public int consumeDigitCount() {
		// Deletes the last digit and reports how many are left.
		register.backspace();
		// The length is read after the backspace, so it reports what remains, not what was there
		// before.
		int digits = register.getLength();
		register.setShowingResult(false);
		return digits;
	}

	@Override
	public void clearDisplay() {
		register.clear();
		register.setShowingResult(false);
		// Clearing the text also removes any operator label that setOperator showed.
		register.setText("");
	}

	@Override
	public void clearFirstOperand() {
		firstOperand = 0;
	}

	@Override
	public void clearSecondOperand() {
		secondOperand = 0;
	}

	/**
	 * 計算を実行しディスプレイに結果を反映する
	 *
	 * @return 計算結果
	 * @throws CalcException
	 */
	@Override
	public double calculate() throws CalcException {
		// 計算実行
		result = operator.apply(firstOperand, secondOperand);
		// 計算結果が無限大かNaNの場合は不正な演算とみなす
		if (Double.isInfinite(result) || Double.isNaN(result)) {
			// An infinite or NaN result, e.g. if apply returns Infinity, is rejected before
			// anything is shown, so the display keeps its previous value.
			throw new CalcException();
		}
		// 計算結果をディスプレイに表示
		showDisplay(result);
		// 上限桁数を越えていないかチェック
		if (register.exceedsLimit(result)) {
			// The result is already on the display when this check fails. exceedsLimit flags
			// values above 999999999999 (twelve nines).
			throw new CalcException();
		}

		return result;
	}

	@Override
	public void setFirstOperand() {
		// Reads whatever the display holds, so after calculate this picks up the result just
		// shown.
		firstOperand = getDisplayValue();
	}

	@Override
	public void setSecondOperand() {
		secondOperand = getDisplayValue();
	}

	@Override
	public void showFirstOperand() {
		register.setValue(firstOperand);
		register.setShowingResult(true);
	}

	@Override
	public Operator getOperator() {
		return operator;
	}

	@Override
	public void clearOperator() {
		operator = null;
		register.setText("");
	}

	@Override
	public double getFirstOperand() {
		return firstOperand;
	}

	@Override
	public double getResult() {
		return result;
	}

	@Override
	public double getSecondOperand() {
		return secondOperand;
	}

	@Override
	public void showDisplay(double result) {
		Log.d("Calc", "showDisplay" + result);
		register.setValue(result);
		register.setShowingResult(true);
	}

	@Override
	public void backspaceDisplay() {
		register.backspace();
	}

	@Override
	public void showError() {
		// With no context set, the error is only cleared from the display, without a toast.
		if (context != null) {
			Toast.makeText(context, "ERROR", Toast.LENGTH_LONG).show();
		}
		register.clearError();
	}

	@Override
	public String getDisplayText() {
		return register.toString();
	}

	@Override
	public boolean isDisplayEmpty() {
		return register.isEmpty();
	}
}
