package com.garrino.education.community.faq

import app.faq.FaqData
import app.faq.FaqQuestion
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.Result

/** The FAQ screen's names for the request states and the FAQ's lists. */
internal val ErrorStatus<*>.errorEvent: Result<String> get() = message

internal val SuccessState<*>.objects: Any? get() = value

internal val FaqData.faqQuestions: ArrayList<FaqQuestion> get() = faqQuestionList

internal val FaqData.faqCategories: ArrayList<*> get() = faqCategoryList
