package onboarding.classchoice

import app.course.CategoryShort
import app.util.Consumer

class ResultCallback(val fragment: ClassChoiceFragment) : Consumer<CategoryShort> {
    override fun accept(t: CategoryShort?) {
        // A null result leaves the adapter's current selection unchanged.
        if (t != null) {
            fragment.adapter.selectClass(t, true)
        }
    }
}
