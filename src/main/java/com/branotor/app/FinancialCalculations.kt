package com.branotor.app

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/** The loan instalment schedule of the financial tools; every amount is in paise. */
object FinancialCalculations {
    data class Installment(val month: Int, val payment: Long, val principal: Long, val interest: Long, val balance: Long)

    private val context = MathContext.DECIMAL128

    /**
     * Equal monthly payments (the usual EMI formula); a zero rate splits the principal evenly.
     * Payments and interest are rounded to the paisa, and the last month settles what rounding
     * left, so the payments always add up to the principal plus the interest and the balance ends
     * at zero.
     */
    fun schedule(principalPaise: Long, annualPercent: BigDecimal, months: Int): List<Installment> {
        require(principalPaise > 0) { "Enter a positive principal" }
        require(annualPercent.signum() >= 0 && annualPercent <= BigDecimal(1000)) { "Annual interest must be 0 to 1,000%" }
        require(months in 1..1200) { "Use 1 to 1,200 months" }
        val principal = BigDecimal(principalPaise)
        val rate = annualPercent.divide(BigDecimal(1200), context)
        val payment = if (rate.signum() == 0) {
            principal.divide(BigDecimal(months), 0, RoundingMode.HALF_UP)
        } else {
            val discount = BigDecimal.ONE.subtract(BigDecimal.ONE.divide(BigDecimal.ONE.add(rate).pow(months, context), context))
            principal.multiply(rate, context).divide(discount, context).setScale(0, RoundingMode.HALF_UP)
        }.toLong()
        var balance = principalPaise
        return (1..months).map { month ->
            val interest = BigDecimal(balance).multiply(rate, context).setScale(0, RoundingMode.HALF_UP).toLong()
            val principalPart = if (month == months) balance else payment - interest
            balance -= principalPart
            Installment(month, principalPart + interest, principalPart, interest, balance)
        }
    }
}
