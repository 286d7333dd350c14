package com.branotor.app

import java.math.BigDecimal
import java.math.MathContext

/** One row of the calculator's session history: the text evaluated and its formatted result. */
data class CalculatorHistory(val expression: String, val result: String)

/**
 * Decimal arithmetic for the calculator: + − × ÷ (ASCII + - * / too), brackets, unary signs and a
 * postfix % that divides by 100, so "200 × 10%" is 20. A malformed expression throws
 * IllegalArgumentException with the message the screen shows.
 */
object RoyalCalculatorEngine {
    // Repeating divisions are rounded to 34 significant digits, as the help text says.
    private val context = MathContext.DECIMAL128

    fun evaluate(expression: String): BigDecimal {
        val parser = Parser(expression.filterNot { it.isWhitespace() })
        require(parser.text.isNotEmpty()) { "Type a calculation first." }
        val value = parser.sum()
        if (parser.pos < parser.text.length) parser.fail()
        return value
    }

    /** Plain digits without exponent or trailing zeros; minus zero shows as 0. */
    fun format(value: BigDecimal): String =
        if (value.signum() == 0) "0" else value.stripTrailingZeros().toPlainString()

    private class Parser(val text: String) {
        var pos = 0

        private fun peek(): Char? = text.getOrNull(pos)

        fun fail(): Nothing {
            val ch = peek() ?: throw IllegalArgumentException("The calculation is incomplete.")
            // A number or bracket right after another one means a missing operator.
            if (ch.isDigit() || ch == '.' || ch == '(') throw IllegalArgumentException("Use × between brackets or numbers.")
            throw IllegalArgumentException("Check the expression near \"$ch\".")
        }

        fun sum(): BigDecimal {
            var value = product()
            while (true) {
                value = when (peek()) {
                    '+' -> { pos++; value.add(product(), context) }
                    '-', '\u2212' -> { pos++; value.subtract(product(), context) }
                    else -> return value
                }
            }
        }

        private fun product(): BigDecimal {
            var value = unary()
            while (true) {
                value = when (peek()) {
                    '×', '*' -> { pos++; value.multiply(unary(), context) }
                    '÷', '/' -> {
                        pos++
                        val divisor = unary()
                        require(divisor.signum() != 0) { "Division by zero is not possible." }
                        value.divide(divisor, context)
                    }
                    else -> return value
                }
            }
        }

        private fun unary(): BigDecimal = when (peek()) {
            '+' -> { pos++; unary() }
            '-', '\u2212' -> { pos++; unary().negate() }
            else -> percent()
        }

        private fun percent(): BigDecimal {
            var value = primary()
            while (peek() == '%') {
                pos++
                value = value.divide(BigDecimal(100), context)
            }
            return value
        }

        private fun primary(): BigDecimal {
            val ch = peek() ?: fail()
            if (ch == '(') {
                pos++
                val value = sum()
                if (peek() != ')') {
                    if (peek() == null) throw IllegalArgumentException("Close every bracket.")
                    fail()
                }
                pos++
                return value
            }
            val start = pos
            while (peek()?.let { it.isDigit() || it == '.' } == true) pos++
            val number = text.substring(start, pos)
            if (number.isEmpty()) fail()
            return number.toBigDecimalOrNull() ?: throw IllegalArgumentException("\"$number\" is not a number.")
        }
    }
}
