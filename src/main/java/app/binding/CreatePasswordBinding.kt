package app.binding

/** The create-password page's views, held in the shared six-view binding. */
typealias CreatePasswordBinding = androidx.appcompat.widget.w_2
