/*
 * The state SecondOperandState switches to when a calculation fails. Keys, operators, equals and
 * clear-entry are ignored, and describe and formatHistory return null. Only clear-all, or
 * backspace, which calls it, resets the operands and display and returns to FirstOperandState.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import java.util.List;

/**
 * 初期状態
 * シングルトン
 */
public class InitialState implements CalcState {
	private static InitialState instance = new InitialState();

	private InitialState() {
		// ステートのインスタンスは1つで使いまわす
	}

	public static CalcState getInstance() {
		return instance;
	}

	@Override
	public void onClearAll(CalcController controller) {
		controller.clearFirstOperand();
		controller.clearSecondOperand();
		controller.clearDisplay();
		controller.backspaceDisplay();
		controller.setState(FirstOperandState.getInstance());
	}

	@Override
	public void onKey(final CalcController controller, final Token num) { }

	@Override
	public boolean onBackspace(CalcController controller) {
		onClearAll(controller);
		// Returns false although the calculator was reset, unlike ResultState, whose backspace
		// reset returns true.
		return false;
	}

	@Override
	public void onEquals(final CalcController controller) { }

	@Override
	public void onClearEntry(final CalcController controller) { }

	@Override
	public void onOperator(final CalcController controller, final Operator op) { }

	@Override
	public String describe(CalcController controller) { return null; }

	@Override
	public List formatHistory(final CalcController controller) { return null; }
}
