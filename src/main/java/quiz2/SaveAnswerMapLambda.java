/*
 * Records the result of one question answered with labelled entries, within the selected class's
 * section. It works like the list variant, but the input is a map from answer key to label. invoke
 * copies the captured values through create and runs invokeSuspend, which never suspends.
 * invokeSuspend builds one UserAnswerDb per map entry and passes the rows to the answer DAO. It
 * then inserts a QuestionScoreDb with the score.
 */
package quiz2;

import com.garrino.education.community.R;
import app.learning.storage.QuestionScoreDao;

import app.quiz.db.QuestionScoreDb;
import app.quiz.db.UserAnswerDb;

import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import quiz.storage.QuizType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$saveAnswerList$4", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAnswerMapLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Raw map whose keys and values are cast to String when read, so any other type fails with a
    // ClassCastException inside invokeSuspend.
    public final HashMap $answerIdsLabels;
    public final String $quizId;
    public final String $questionId;
    public final String $studentId;
    public final int $score;
    public final QuizRepositoryImpl this$0;

    public SaveAnswerMapLambda(QuizRepositoryImpl qR, HashMap answerIdsLabels, String quizId, String questionId, String studentId, int score, kotlin.coroutines.Continuation<Object> co) {
        super(2, co);
        this.this$0 = qR;
        this.$answerIdsLabels = answerIdsLabels;
        this.$quizId = quizId;
        this.$questionId = questionId;
        this.$studentId = studentId;
        this.$score = score;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object object, @NotNull kotlin.coroutines.Continuation continuation) {
        return new SaveAnswerMapLambda(this.this$0, this.$answerIdsLabels, this.$quizId, this.$questionId, this.$studentId, this.$score, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveAnswerMapLambda)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Section currentSection = this.this$0.sectionRepository.getSelectedClass();
        // A missing selected class throws the localized IllegalStateException before the map is
        // read.
        if(currentSection == null) {
            String message = this.this$0.context.getString(R.string.error_no_selected_class);
            throw new IllegalStateException(message);
        }
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.getSchoolClassId(), currentSection.getProduct().getId());
        HashMap answerIdsLabels = this.$answerIdsLabels;
        // The capacity equals the entry count, so adding the rows never resizes the list.
        ArrayList<UserAnswerDb> answers = new ArrayList<UserAnswerDb>(answerIdsLabels.size());
        Iterator iterator = answerIdsLabels.entrySet().iterator();
        // HashMap iteration order is unspecified, so the row order in the list is not defined.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Here the answer-id slot is null and the entry's key and value fill the next two
            // fields. The id is 0, the type is STANDARD and the last field is null. An empty map
            // yields an empty list.
            answers.add(new UserAnswerDb(0, sectionId, this.$quizId, QuizType.STANDARD, this.$studentId, null, (String)entry.getKey(), (String)entry.getValue(), null));
        }
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswers(answers);
        QuestionScoreDao scoreDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao();
        // Widening int to float is exact up to 2^24, so for example 7 stores as 7.0f.
        float score = (float)this.$score;
        scoreDao.insertQuestionScore(new QuestionScoreDb(0, sectionId, this.$quizId, QuizType.STANDARD, this.$questionId, this.$studentId, score, null));
        return Unit.INSTANCE;
    }
}
