/*
 * Reads and formats the current date and time, using the default time zone. The formatting
 * functions take epoch seconds and multiply them by 1000. The calendar property returns a fresh
 * Calendar on each read, so every getter samples the clock separately. formatRelativeTime uses
 * getWeekdayName and chooses between a clock time, a yesterday label, a weekday name and a full
 * date.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils {
    companion object {
        var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        /**
         * A new instance on each access, so getYear followed by getMonth can straddle a boundary
         * such as New Year's midnight.
         */
        private val calendar:Calendar get() = Calendar.getInstance()


        fun getYear(): Int {
            return calendar.get(Calendar.YEAR)
        }

        fun getMonth():Int {
            // Calendar.MONTH is zero-based, so January (0) becomes 1.
            return calendar.get(Calendar.MONTH)+ 1
        }

        fun getDayOfMonth():Int {
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        fun getHour12():Int {
            // HOUR is the 12-hour field from 0 to 11, so both noon and midnight give 0.
            return calendar.get(Calendar.HOUR)
        }

        fun getMinute():Int {
            return calendar.get(Calendar.MINUTE)
        }

        fun getSecond():Int {
            return calendar.get(Calendar.SECOND)
        }

        fun getNowString(): String {
            return dateTimeFormat.format(Date())
        }

        fun getTimestampString(): String {
            return System.currentTimeMillis().toString()
        }

        fun getCurrentTimeMillis(): Long{
            return System.currentTimeMillis()
        }

        fun formatDate(time: Long): String {
            // Input is in seconds: 86400 gives 1970-01-02 in UTC, shifted by the default time
            // zone.
            val date = Date(time*1000)
            return SimpleDateFormat("yyyy-MM-dd").format(date)
        }

        fun formatMonthDay(time: Long): String {
            val date = Date(time*1000)
            // The pattern separates month and day with a colon, so March 5 gives "03:05".
            return SimpleDateFormat("MM:dd").format(date)
        }


        fun getWeekdayName(dayOfWeek: Int): String {
            // Expects Calendar.DAY_OF_WEEK values from 1 (Sunday) to 7 (Saturday); any other value
            // yields "".
            return when (dayOfWeek) {
                Calendar.SUNDAY -> "星期日"
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                else -> ""
            }
        }

        fun formatAmPm(calendar: Calendar, strDay: String): String {
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // HOUR_OF_DAY 12 and later gets the afternoon prefix, so 12:00 gives 下午.
            return if (hour > 11) {
                "下午 $strDay"
            } else {
                "上午 $strDay"
            }
        }


        fun formatRelativeTime(time: Long): String {
            var time = time
            // 0 is treated as "no time" and yields "".
            if (time == 0L) return ""
            //获取时间
            val c: Calendar = Calendar.getInstance()
            time *= 1000
            c.setTimeInMillis(time)
            val date = c.time

            //今天的时间
            val today = Calendar.getInstance()
            today[Calendar.HOUR_OF_DAY] = 23
            today[Calendar.MINUTE] = 59
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0
            // today now holds midnight at the start of the current day. Anything after it,
            // including future times, is shown as HH:mm.
            if (today.before(c)) {   //今天
                return SimpleDateFormat("HH:mm").format(date)
            } else {
                today.add(Calendar.DATE, -1)
                if (today.before(c)) {      //昨天
                    return "昨天"
                }
                // After the -1 and -5 day steps, today is midnight six days before the current
                // day. Example: if now is Wednesday 10:00, a time of Monday 09:00 is before
                // Tuesday 00:00 but after the previous Thursday 00:00, so Monday's name is
                // returned.
                today.add(Calendar.DATE, -5)
                if (today.before(c)) {
                    return getWeekdayName(c[Calendar.DAY_OF_WEEK])
                } else {
                    today[Calendar.DATE] = 1
                    today[Calendar.MONTH] = 0
                    // Older times give year-month-day without zero padding, for example 2020-3-5.
                    return c[Calendar.YEAR].toString() + "-" + (c[Calendar.MONTH] + 1) + "-" + c[Calendar.DATE]
                }
            }
        }
    }
}
