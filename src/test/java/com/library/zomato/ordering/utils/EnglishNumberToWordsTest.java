/*
 * Checks EnglishNumberToWords.convert on zero, a single digit, a teen, a compound tens value,
 * hundreds with a zero tens digit, thousands and a negative number. It expects lowercase words
 * joined by single spaces, with no "and".
 */
package com.library.zomato.ordering.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnglishNumberToWordsTest {

    @Test
    public void writesNumbersInWords() {
        assertEquals("zero", EnglishNumberToWords.convert(0));
        assertEquals("two", EnglishNumberToWords.convert(2));
        assertEquals("nineteen", EnglishNumberToWords.convert(19));
        assertEquals("twenty one", EnglishNumberToWords.convert(21));
        assertEquals("one hundred five", EnglishNumberToWords.convert(105));
        assertEquals("two thousand twelve", EnglishNumberToWords.convert(2012));
        assertEquals("minus three", EnglishNumberToWords.convert(-3));
    }
}
