/*
 * Tracks a size state for each page dot of a pager indicator and changes which dots are shown as
 * the page moves. The constructor sets the starting states. moveNext and movePrevious update
 * position and then rewrite the states around it. getDotSize turns a state into pixels through the
 * supplied map. With more than BORDER_SIZE dots only a window of full-size dots stays visible,
 * with shrinking dots at its edges, and each time the window shifts the scroll offset is
 * recomputed and reported to the listener.
 */
package com.zomato.restaurantkit.newRestaurant.widgets.indicator

//класс пересчета размеров пагинатора при любом перелистывании
class DotScaleIndicator(
    count: Int,
    private val dotSize: Int,
    private val spacing: Int,
    private val maxWidth: Int,
    private val dotSizes: Map<Byte, Int>,
    private val listener: OnOffsetChangedListener?)
{

    /**
     * One state byte per dot, indexed by page; the layout code compares these values with <, so
     * their numeric order matters.
     */
    val states = ByteArray(count)
    /**
     * Pixel scroll offset last reported to the listener; it changes only when the current dot
     * would fall outside maxWidth.
     */
    private var offset: Int = 0
    var position: Int = 0
        private set

    init {
        // Dot 0 starts as the current dot; for count 8 the constructor yields [6,5,5,5,4,2,0,0].
        if (count > 0) states[0] = ANIMATOR_LEFT_TO_RIGHT
        // With BORDER_SIZE dots or fewer every other dot stays NORMAL and no offset is ever
        // reported.
        if (count <= BORDER_SIZE) {
            for (i in 1 until count) {
                states[i] = ANIMATOR_NORMAL_SIZE
            }
        }
        else {
            for (i in 1..3) {
                states[i] = ANIMATOR_NORMAL_SIZE
            }
            states[4] = ANIMATOR_SMALL_SIZE
            if (count > BORDER_SIZE) states[BORDER_SIZE] = ANIMATOR_MINIMUM_SIZE
            for (i in (BORDER_SIZE+1)..(count - 1)) {
                states[i] = ANIMATOR_GONE
            }
        }

    }

    fun getDotSize(state: Byte): Int {
        // A state missing from dotSizes gives size 0.
        return if (dotSizes[state] == null) 0 else dotSizes[state]?: 0
    }

    fun moveNext() {
        // At the last dot nothing changes.
        if (position >= states.size - 1) {
            return
        }
        // Position is advanced before layout, so position-1 is the dot just left and always
        // exists.
        position++
        if (states.size <= BORDER_SIZE) layoutForwardShort() else layoutForwardLong()
    }

    fun movePrevious() {
        if (position == 0) {
            return
        }
        position--
        if (states.size <= BORDER_SIZE) layoutBackwardShort() else layoutBackwardLong()
    }

    private fun layoutForwardShort() {

        states[position] = ANIMATOR_LEFT_TO_RIGHT
        states[position-1] = ANIMATOR_NORMAL_SIZE

    }

    private fun layoutForwardLong() {

        states[position] = ANIMATOR_LEFT_TO_RIGHT
        states[position-1] = ANIMATOR_NORMAL_SIZE

        //флаг для изменения офсета
        var isChanged = false
        // Four NORMAL dots behind the current one make the oldest SMALL and the one before it
        // MINIMUM, which slides the window forward.
        if (position > 3) {
            if (states[position-1] == ANIMATOR_NORMAL_SIZE && states[position-2] == ANIMATOR_NORMAL_SIZE &&
                states[position-3] == ANIMATOR_NORMAL_SIZE && states[position-4] == ANIMATOR_NORMAL_SIZE) {
                states[position-4] = ANIMATOR_SMALL_SIZE
                if ((position-5) >= 0) {
                    states[position-5] = ANIMATOR_MINIMUM_SIZE
                    val goneList = ArrayList<Int>()
                    // Walks back from position-6 and hides each dot up to the first one already
                    // GONE, so only the run still visible is touched.
                    for (i in (position-6) downTo 0) {
                        if (states[i] == ANIMATOR_GONE)
                            break
                        else
                            goneList.add(i)
                    }
                    for (i in goneList) {
                        states[i] = ANIMATOR_GONE
                    }
                }
                isChanged = true
            }
        }

        // Dots ahead are raised to at least CHANGE_TO_MINIMUM and CHANGE_TO_SMALL; the < checks
        // never shrink a larger dot.
        if ((position+1) < states.size && states[position+1] < ANIMATOR_CHANGE_TO_MINIMUM_SIZE) {
            states[position+1] = ANIMATOR_CHANGE_TO_MINIMUM_SIZE
            //флаг для изменения офсета
            isChanged = true
            if ((position+2) < states.size && states[position+2] < ANIMATOR_CHANGE_TO_SMALL_SIZE) {
                states[position+2] = ANIMATOR_CHANGE_TO_SMALL_SIZE
            }
        }

        //меняем офсет
        if (isChanged) {
            // Right edge of the current dot. For example, count 8 moving to position 4 with
            // dotSize 10, spacing 5 and maxWidth 60 gives 4*15+10=70, so offset becomes 10 and the
            // states become [4,5,5,5,6,3,1,0].
            val newWidth = position * (dotSize + spacing) + dotSize
            if (newWidth > maxWidth) {
                offset = newWidth - maxWidth
                listener?.onOffsetChanged(offset)
            }
        }

    }

    private fun layoutBackwardShort() {

        // position+1 exists because movePrevious only decrements a position of at least 1.
        states[position] = ANIMATOR_LEFT_TO_RIGHT
        states[position+1] = ANIMATOR_NORMAL_SIZE

    }

    private fun layoutBackwardLong() {

        states[position] = ANIMATOR_LEFT_TO_RIGHT
        states[position+1] = ANIMATOR_NORMAL_SIZE

        //флаг для изменения офсета
        var isChanged = false

        // Mirror of the forward shift: four NORMAL dots ahead make the farthest one SMALL and the
        // next one MINIMUM, and the run beyond them is hidden up to the first GONE dot.
        if (position < states.size - 4) {
            if (states[position+1] == ANIMATOR_NORMAL_SIZE && states[position+2] == ANIMATOR_NORMAL_SIZE &&
                states[position+3] == ANIMATOR_NORMAL_SIZE && states[position+4] == ANIMATOR_NORMAL_SIZE) {
                states[position+4] = ANIMATOR_SMALL_SIZE
                if ((position+5) < states.size) {
                    states[position+5] = ANIMATOR_MINIMUM_SIZE
                    val goneList = ArrayList<Int>()
                    for (i in (position+6)..(states.size - 1)) {
                        if (states[i] == ANIMATOR_GONE)
                            break
                        else
                            goneList.add(i)
                    }
                    for (i in goneList) {
                        states[i] = ANIMATOR_GONE
                    }
                }
                isChanged = true
            }
        }

        if ((position-1) >= 0 && states[position-1] < ANIMATOR_CHANGE_TO_MINIMUM_SIZE) {
            states[position-1] = ANIMATOR_CHANGE_TO_MINIMUM_SIZE
            //флаг для изменения офсета
            isChanged = true
            if ((position-2) >= 0 && states[position-2] < ANIMATOR_CHANGE_TO_SMALL_SIZE) {
                states[position-2] = ANIMATOR_CHANGE_TO_SMALL_SIZE
            }
        }

        //меняем офсет
        if (isChanged) {
            // Left edge of the current dot; the offset only decreases. For example, position 2
            // with dotSize 10 and spacing 5 gives 30, which replaces an offset of 45.
            val newWidth = position * (dotSize + spacing)
            if (newWidth < offset) {
                offset = newWidth
                listener?.onOffsetChanged(offset)
            }
        }

    }

    interface OnOffsetChangedListener {
        /**
         * Receives the new scroll offset in pixels each time it changes.
         */
        fun onOffsetChanged(offset: Int)
    }

    companion object {

        /**
         * Reordering these values changes which dots the < checks resize.
         */
        const val ANIMATOR_GONE = 0.toByte()
        const val ANIMATOR_CHANGE_TO_SMALL_SIZE = 1.toByte()
        const val ANIMATOR_MINIMUM_SIZE = 2.toByte()
        const val ANIMATOR_CHANGE_TO_MINIMUM_SIZE = 3.toByte()
        const val ANIMATOR_SMALL_SIZE = 4.toByte()
        const val ANIMATOR_NORMAL_SIZE = 5.toByte()
        const val ANIMATOR_LEFT_TO_RIGHT = 6.toByte()

        /**
         * Above this count the constructor writes indexes up to 5, which exist because count is
         * then at least 6.
         */
        const val BORDER_SIZE = 5

    }

}
