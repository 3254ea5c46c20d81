/*
 * Robolectric tests of Calculator through real TextViews. bind() connects a fresh pair before each
 * test, and shown() reads them as operator|number so one string checks both. The tests cover
 * digit-entry limits, chained operations, backspace across an operator, sign and clears, the ERROR
 * state, and the text formatHistory produces.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	/**
	 * JUnit makes a new test instance for each test, so the calculator's state does not carry over
	 * from one test to another.
	 */
	private final Calculator calc = new Calculator();
	private TextView in;
	private TextView op;

	@Before
	public void bind() {
		in = new TextView(RuntimeEnvironment.getApplication());
		op = new TextView(RuntimeEnvironment.getApplication());
		calc.bindDisplay(in, op);
	}

	private void keys(final Token... tokens) {
		for (Token t : tokens) {
			calc.pressKey(t);
		}
	}

	private String shown() {
		return op.getText() + "|" + in.getText();
	}

	@Test
	public void entersNumbers() {
		// The leading 0 is dropped and 00 adds two zeros, so the display reads 100 and the
		// operator view stays empty.
		keys(Token.ZERO, Token.ONE, Token.DOUBLE_ZERO);
		assertEquals("|100", shown());
		calc.pressClear();
		// A leading decimal point shows as 0., and the second point is ignored, giving 0.5.
		keys(Token.COMMA, Token.FIVE, Token.COMMA);
		assertEquals("0.5", in.getText().toString());
		calc.pressClear();
		// Of fourteen nines only twelve are kept; the point is still accepted, but the nine after
		// it is dropped because the digit count, which excludes the point, is full.
		for (int i = 0; i < 14; i++) {
			calc.pressKey(Token.NINE);
		}
		keys(Token.COMMA, Token.NINE);
		assertEquals("999999999999.", in.getText().toString());
	}

	@Test
	public void calculatesAndChains() {
		// 12 + 3 = 15: the sign stays in the operator view until equals, and describe() returns
		// the shown result.
		keys(Token.ONE, Token.TWO);
		calc.pressOperator(Operator.PLUS);
		assertEquals("+|12", shown());
		keys(Token.THREE);
		calc.pressEquals();
		assertEquals("15", in.getText().toString());
		assertEquals("15", calc.describe());

		calc.pressClear();
		keys(Token.TWO);
		// MINUS then PLUS keeps only the last operator; TIMES after 3 first evaluates 2+3, so 5
		// shows before 4 is typed, and 5 × 4 = 20.
		calc.pressOperator(Operator.MINUS);
		calc.pressOperator(Operator.PLUS);
		keys(Token.THREE);
		calc.pressOperator(Operator.TIMES);
		assertEquals("×|5", shown());
		keys(Token.FOUR);
		calc.pressEquals();
		assertEquals("20", in.getText().toString());
		// An operator right after equals chains on the result: 20 ÷ 8 = 2.5.
		calc.pressOperator(Operator.DIVIDE);
		keys(Token.EIGHT);
		calc.pressEquals();
		assertEquals("2.5", in.getText().toString());
	}

	@Test
	public void backspaceDeletesDigits() {
		// With nothing entered backspace returns false, which InputIME takes as the cue to delete
		// from the text field instead.
		assertFalse(calc.backspace());
		keys(Token.ONE, Token.TWO);
		assertTrue(calc.backspace());
		assertEquals("1", in.getText().toString());
		calc.pressOperator(Operator.MINUS);
		keys(Token.FOUR, Token.FIVE);
		// After 1 − 45, the first backspace leaves 4 with the operator view empty; the second
		// brings back the first operand, shown as -|1, and typing 7 gives 1 − 7 = −6.
		calc.backspace();
		assertEquals("|4", shown());
		calc.backspace();
		assertEquals("-|1", shown());
		keys(Token.SEVEN);
		calc.pressEquals();
		assertEquals("-6", in.getText().toString());
		calc.pressClear();
		keys(Token.NINE);
		// After 9 +, backspace removes the pending operator, returns true and leaves 9.
		calc.pressOperator(Operator.PLUS);
		assertTrue(calc.backspace());
		assertEquals("|9", shown());
	}

	@Test
	public void signAndClears() {
		keys(Token.FIVE);
		// toggleSign turns 5 into −5; clearEntry then zeroes only the second operand, so −5 × 2 =
		// −10.
		calc.toggleSign();
		assertEquals("-5", in.getText().toString());
		calc.pressOperator(Operator.TIMES);
		keys(Token.THREE);
		calc.clearEntry();
		assertEquals("|0", shown());
		keys(Token.TWO);
		calc.pressEquals();
		assertEquals("-10", in.getText().toString());
		// pressClear resets both views, and describe() then gives an empty string, which InputIME
		// does not type.
		calc.pressClear();
		assertEquals("|0", shown());
		assertEquals("", calc.describe());
	}

	@Test
	public void errorsLockUntilClear() {
		// 5 ÷ 0 shows ERROR; after 1 and + it still reads ERROR and describe() is null, and only
		// after pressClear does 1 show.
		keys(Token.FIVE);
		calc.pressOperator(Operator.DIVIDE);
		keys(Token.ZERO);
		calc.pressEquals();
		assertEquals("ERROR", in.getText().toString());
		keys(Token.ONE);
		calc.pressOperator(Operator.PLUS);
		assertEquals("ERROR", in.getText().toString());
		assertNull(calc.describe());
		calc.pressClear();
		keys(Token.ONE);
		assertEquals("1", in.getText().toString());

		// 999999999999 + 1 gives thirteen digits, one more than the twelve entry accepts, and
		// shows ERROR when the second PLUS evaluates it; backspace then returns false, and the
		// next digit, 2, is shown.
		calc.pressClear();
		for (int i = 0; i < 12; i++) {
			calc.pressKey(Token.NINE);
		}
		calc.pressOperator(Operator.PLUS);
		keys(Token.ONE);
		calc.pressOperator(Operator.PLUS);
		assertEquals("ERROR", in.getText().toString());
		assertFalse(calc.backspace());
		keys(Token.TWO);
		assertEquals("2", in.getText().toString());
	}

	@Test
	public void formatsHistory() {
		// The plain text comes first and the grouped form second; a grouped form is listed only
		// when it differs from the plain one, which is why 2+ appears alone.
		keys(Token.ONE, Token.TWO, Token.THREE, Token.FOUR);
		assertEquals(Arrays.asList("1234", "1,234"), calc.formatHistory());
		calc.pressOperator(Operator.PLUS);
		keys(Token.ONE);
		assertEquals(Arrays.asList("1234+1", "1,234+1"), calc.formatHistory());
		calc.pressClear();
		keys(Token.TWO);
		calc.pressOperator(Operator.PLUS);
		assertEquals(Arrays.asList("2+"), calc.formatHistory());
		keys(Token.THREE);
		calc.pressEquals();
		// After equals the list holds the result and then the whole expression, here 2+3=5 with no
		// grouped copies.
		assertEquals(Arrays.asList("5", "2+3=5"), calc.formatHistory());
		calc.pressClear();
		keys(Token.THREE, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO, Token.ZERO);
		// 3 followed by nine zeros is 3000000000, grouped in threes as 3,000,000,000.
		assertEquals(Arrays.asList("3000000000", "3,000,000,000"), calc.formatHistory());
		calc.pressOperator(Operator.PLUS);
		assertEquals(Arrays.asList("3000000000+", "3,000,000,000+"), calc.formatHistory());
		keys(Token.ONE);
		assertEquals(Arrays.asList("3000000000+1", "3,000,000,000+1"), calc.formatHistory());
		calc.pressEquals();
		assertEquals(Arrays.asList("3000000001", "3,000,000,001", "3000000000+1=3000000001",
				"3,000,000,000+1=3,000,000,001"), calc.formatHistory());
	}
}
