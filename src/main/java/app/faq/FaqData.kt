/*
 * Holds a list of FAQ questions alongside an untyped category list.
 */
package app.faq

data class FaqData(
    val faqQuestionList: ArrayList<FaqQuestion>,
    val faqCategoryList: ArrayList<*>
)
