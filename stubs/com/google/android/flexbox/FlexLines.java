// Stand-in for flexbox-layout (com.google.android:flexbox; only the androidx release is served):
// places items left to right in lines (a new line when an item does not fit and wrapping is on),
// spreads each line by justifyContent, and stacks the lines.
package com.google.android.flexbox;

final class FlexLines {
    private FlexLines() {
    }

    /**
     * widths/heights include margins; returns left and top of each item and, at index 2n, the total
     * height, in out[0..2n].
     */
    static int[] place(int[] widths, int[] heights, int available, boolean wrap, int justifyContent) {
        int n = widths.length;
        int[] out = new int[2 * n + 1];
        int top = 0;
        int start = 0;
        while (start < n) {
            int end = start;
            int used = 0;
            int lineHeight = 0;
            while (end < n && (end == start || !wrap || used + widths[end] <= available)) {
                used += widths[end];
                lineHeight = Math.max(lineHeight, heights[end]);
                end++;
            }
            int count = end - start;
            int free = Math.max(0, available - used);
            float left;
            float gap;
            switch (justifyContent) {
                case JustifyContent.FLEX_END:
                    left = free;
                    gap = 0;
                    break;
                case JustifyContent.CENTER:
                    left = free / 2f;
                    gap = 0;
                    break;
                case JustifyContent.SPACE_BETWEEN:
                    left = 0;
                    gap = count > 1 ? free / (float) (count - 1) : 0;
                    break;
                case JustifyContent.SPACE_AROUND:
                    gap = free / (float) count;
                    left = gap / 2;
                    break;
                case JustifyContent.SPACE_EVENLY:
                    gap = free / (float) (count + 1);
                    left = gap;
                    break;
                default:
                    left = 0;
                    gap = 0;
            }
            for (int i = start; i < end; i++) {
                out[2 * i] = Math.round(left);
                out[2 * i + 1] = top;
                left += widths[i] + gap;
            }
            top += lineHeight;
            start = end;
        }
        out[2 * n] = top;
        return out;
    }
}
