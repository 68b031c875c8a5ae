/*
 * Text helpers for null handling, URL decoding, HTML-to-text conversion, random strings and set
 * joining, plus a pixel-width word wrapper. wrapText splits text into words and breaks over-wide
 * words into character chunks with breakLongWord. It then packs the pieces into lines with
 * addWordToLine, measuring everything with a caller-supplied Paint. countLines and
 * getCharCountForLines build on wrapText; the latter finds how many characters fit in a number of
 * lines while leaving room for an ellipsis suffix.
 */
package com.zomato.commons.resources;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

public final class StringUtils {
    private static final Random random = new Random();
    /**
     * Matches a run holding at least two line breaks, with the spaces around it, that is, a
     * blank-line paragraph break.
     */
    private static final Pattern paragraphBreakPattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*");
    private static final Pattern newlinePattern = Pattern.compile("[ ]*[\r\n]+[ ]*");
    private static final Pattern whitespacePattern = Pattern.compile("[\r\n ]+");

    /**
     * Gives "" for null, the text itself otherwise.
     */
    @NonNull
    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    @Deprecated
    public static boolean isBlank(@Nullable final CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String urlDecode(String string) {
        try {
            // '+' decodes to a space and %XX sequences to UTF-8 bytes; if the charset were
            // rejected, the input is returned unchanged.
            string = URLDecoder.decode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }


    public static String truncate(@NonNull String input, int truncateCount) {
        return input.length() > truncateCount? input.substring(0, truncateCount):input;
    }

    public static String htmlToText(String html) {
        try {
            if (!isBlank(html)) {
                // Paragraph breaks are replaced first; otherwise the single-break pattern would
                // consume them and they would come out as one line break.
                html = paragraphBreakPattern.matcher(html).replaceAll("<br/><br/>");
                html = newlinePattern.matcher(html).replaceAll("<br/>");

                // fromHtml turns the <br/> tags back into newlines and strips other tags; any
                // failure here yields an empty string.
                CharSequence text = Html.fromHtml(html).toString();

                return text.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String randomString(int length) {
        return randomString(length, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    public static String randomString(int length, String alphabet) {
        int n = alphabet.length();
        StringBuilder builder = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the alphabet; an empty alphabet makes
            // nextInt(0) throw when length is positive.
            builder.append(alphabet.charAt(random.nextInt(n)));
        }
        return builder.toString();
    }

    public static String joinWith(final Set<String> strings, final String sep) {
        if (strings == null) return null;
        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = strings.iterator();
        if (iter.hasNext()) {
            sb.append(iter.next());
        }
        while (iter.hasNext()) {
            sb.append(sep).append(iter.next());
        }
        return sb.toString();
    }

    public static int countLines(String text, float maxWidth, Paint paint) {
        ArrayList<String> list = wrapText(text, maxWidth, paint);
        return list.size();
    }

    public static ArrayList<String> wrapText(String text, float maxWidth, Paint paint) {
        final ArrayList<String> lines = new ArrayList<>();
        final ArrayList<String> line = new ArrayList<>();

        if (TextUtils.isEmpty(text)) {
            return lines;
        }

        // Splits on each single whitespace character, so two spaces in a row give an empty word,
        // which keeps the extra space in the joined line.
        final String[] words = text.split("\\s");

        for (String word : words) {
            float lineWidth = paint.measureText(word);

            // If a single word exceeds the width, break-wrap it by character
            if (lineWidth >= maxWidth) {
                final List<String> breakWords = breakLongWord(word, maxWidth, paint);
                for (String breakWord : breakWords) {
                    addWordToLine(maxWidth, paint, lines, line, breakWord);
                }
            } else {
                addWordToLine(maxWidth, paint, lines, line, word);
            }
        }

        // The last open line is emitted only here, because addWordToLine emits a line only when a
        // later word overflows it.
        if (!line.isEmpty()) {
            lines.add(TextUtils.join(" ", line));
        }
        return lines;
    }

    private static List<String> breakLongWord(String longWord, float maxWidth, Paint paint) {
        if (TextUtils.isEmpty(longWord) || paint.measureText(longWord) <= maxWidth) {
            return Arrays.asList(longWord);
        }
        final ArrayList<String> breakWords = new ArrayList<>();
        int start = 0, end = 1;
        // Each chunk is the longest prefix narrower than maxWidth. With 30 px characters and
        // maxWidth 100, "abcdefg" reaches 120 px at "abcd", so "abc" is cut and counting restarts
        // at 'd'. This gives "abc", then "def", then "g" once end reaches the word's length.
        for (; end <= longWord.length(); end++) {
            float lineWidth = paint.measureText(longWord.substring(start, end));
            if (lineWidth >= maxWidth) {
                final String breakWord = longWord.substring(start, end - 1);
                breakWords.add(breakWord);
                start = end -1;
            }
            if (end == longWord.length()) {
                breakWords.add(longWord.substring(start, end));
            }
        }
        return breakWords;
    }

    private static void addWordToLine(float maxWidth, Paint paint,
                                      ArrayList<String> lines, ArrayList<String> line, String word) {
        line.add(word);
        float lineWidth = paint.measureText(TextUtils.join(" ", line));
        // On overflow the new word moves to a fresh line: with ["abc"] at 90 px and maxWidth 100,
        // adding "def" overflows, so "abc" is emitted and the line becomes ["def"].
        if (lineWidth >= maxWidth) {
            line.remove(line.size() - 1);
            lines.add(TextUtils.join(" ", line));
            line.clear();
            line.add(word);
        }
    }

    public static boolean isInteger(String string) {
        // An optional leading minus, then digits with no length limit, so values outside int range
        // still return true.
        return string.matches("-?\\d+");
    }

    /**
     * Returns the characters count that can fit into `maxLines` on a view that has
     * width equal to `maxWidth`
     *
     * @param rawText text whose length to be calculated
     * @param maxLines number of lines into which the text must fit
     * @param beforeEllipsis custom text to display before the ellipsis. Pass empty string for no-custom text
     * @param ellipsis pass "..." for plain ellipsis or the text to display instead of ellipsis
     * @param maxWidth the width of the TextView that will display this text
     * @param paint from the TextView that will display this text
     */
    public static int getCharCountForLines(@NonNull String rawText, int maxLines, @NonNull String beforeEllipsis,
                                           @NonNull CharSequence ellipsis, float maxWidth, Paint paint) {
        if (TextUtils.isEmpty(rawText)) return 0;

        int charsTakenForLines = 0;

        final String[] paraArray = Pattern.compile("\n").split(rawText);
        int lineCount = 0;
        int lineOffset = 0;

        final String appendToFirstCharsCritera = beforeEllipsis + ellipsis;
        for (int i = 0; i < paraArray.length; i++) {
            final String para = paraArray[i];

            final List<String> line = StringUtils.wrapText(para, maxWidth, paint);

            for (int j = 0; j < line.size(); j++) {
                String word = line.get(j);
                lineCount ++;
                // Wrapped lines drop the space or newline at each break; lineOffset adds one
                // character per finished line to count it back.
                charsTakenForLines += word.length();

                if (lineCount == maxLines) {
                    // if we reached the maxLines
                    if (j == line.size() - 1 && i == paraArray.length - 1) {
                        // the last line of the last paragraph
                        return rawText.length();
                    }

                    // ellipsize case
                    if (appendToFirstCharsCritera.length() > 0) {
                        // Measures how much of this line plus the suffix fits on one line and
                        // subtracts the overflow, so the suffix will fit; the nested call passes
                        // empty suffixes and so does not recurse again.
                        final String textToFitWithEllipsis = word + appendToFirstCharsCritera;
                        final int charCountForOneLine = getCharCountForLines(textToFitWithEllipsis, 1, "", "", maxWidth, paint);
                        charsTakenForLines -= Math.max(0, textToFitWithEllipsis.length() - charCountForOneLine);
                    }
                    // Example: "abcdef\ngh" with maxLines 1 counts 6 for the first line and
                    // returns 6. With suffix "..", if 7 characters of "abcdef.." fit on one line,
                    // 1 is subtracted and 5 is returned.
                    return charsTakenForLines + lineOffset;
                }

                lineOffset++;
            }
        }
        // Fewer wrapped lines than maxLines, or maxLines below 1, keeps the whole text.
        return rawText.length();
    }
}
