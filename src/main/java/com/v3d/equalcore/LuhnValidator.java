/*
 * Checks a digit string with the Luhn checksum. It returns true when the weighted digit sum is
 * divisible by ten.
 */
package com.v3d.equalcore;

/**
 * Validator for Luhn algorithm
 */
public final class LuhnValidator extends StringMatcher
{
    @Override
    public boolean matches(String value)
    {
        StringBuffer creditCardNumberBuffer = new StringBuffer(value);
        String creditCardNumber = creditCardNumberBuffer.reverse().toString();

        int sum = 0;
        boolean shouldDouble = false;
        int digitInt;

        // Example "79927398713": reversed, every second digit is doubled, with 9 subtracted when
        // the double exceeds nine. The sum is 70, so it matches. An empty string sums to 0 and
        // matches.
        for (int i =0; i< creditCardNumber.length(); i++)
        {
            // Get digit as an int
            digitInt = Character.digit(creditCardNumber.charAt(i), 10);

            // Double every second digit
            if(shouldDouble)
            {
                if ( (digitInt *= 2) > 9 ) digitInt -=9;
            }

            shouldDouble = !shouldDouble;

            sum += digitInt;
        }

        return (sum % 10 == 0);
    }
}
