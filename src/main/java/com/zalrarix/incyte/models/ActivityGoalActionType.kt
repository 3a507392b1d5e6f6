/*
 * Lists two action kinds for an activity goal: saved and updated.
 */
package com.zalrarix.incyte.models

enum class ActivityGoalActionType {
    ACTIVITY_GOAL_SAVED,
    ACTIVITY_GOAL_UPDATED
}
