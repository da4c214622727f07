/*
 * The follow (accompany) modes the drone can fly. value is the code sent to the drone and reported
 * back as its work mode.
 */
package follow

enum class FollowMode(val value: Int) {
    FOLLOW_NO_MODE(0),
    FOLLOW_NORMAL(5),
    FOLLOW_FLAT(10),
    FOLLOW_ACROSS(11),
    FOLLOW_GOD_VIEW(12),
    FOLLOW_CIRCLE(13),
    FOLLOW_SMART_ACC(6)
}
