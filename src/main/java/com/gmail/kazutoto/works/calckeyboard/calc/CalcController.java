/*
 * Operations the CalcState objects use to change the calculator: storing operands, operator and
 * result, editing the display, calculating and showing errors. The states decide which of these to
 * call and in what order. For example, calculate works on the stored first and second operands, so
 * setSecondOperand has to run before it.
 */
package com.gmail.kazutoto.works.calckeyboard.calc;

public interface CalcController {
    public abstract void setState(CalcState s);

    public abstract void enterKey(Token num);

    public abstract double getDisplayValue();

    public abstract int consumeDigitCount();

    public abstract void clearDisplay();

    public abstract void clearFirstOperand();

    public abstract void clearSecondOperand();

    public abstract double calculate() throws CalcException;

    public abstract void setFirstOperand();

    public abstract void setSecondOperand();

    public abstract void showFirstOperand();

    public abstract void setOperator(Operator op);

    public abstract Operator getOperator();

    public abstract void clearOperator();

    public abstract double getFirstOperand();

    public abstract double getResult();

    public abstract double getSecondOperand();

    public abstract void showDisplay(double result);

    public abstract void backspaceDisplay();

    public abstract void showError();

    public abstract String getDisplayText();

    public abstract boolean isDisplayEmpty();
}
