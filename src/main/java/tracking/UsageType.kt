/*
 * Names the kinds of usage report, each with a fixed integer value from 1 to 3.
 */
package tracking

enum class UsageType(val value: Int) {
    FirstBoot(1),
    DailyBoot(2),
    UsageDuration(3)
}
