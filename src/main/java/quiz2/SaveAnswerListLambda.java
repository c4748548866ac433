/*
 * Records the result of one question answered by choosing answer ids, within the selected class's
 * section. The constructor captures the ids, quiz, question, student and score. invoke copies them
 * into a new instance through create and runs invokeSuspend, which never suspends. invokeSuspend
 * builds one UserAnswerDb per answer id and hands the list to the answer DAO. It then inserts a
 * QuestionScoreDb carrying the score.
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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$saveAnswerList$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAnswerListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Each id becomes exactly one answer row, in list order.
    public final List<String> $answerIds;
    public final String $quizId;
    public final String $questionId;
    public final String $studentId;
    public final int $score;
    public final QuizRepositoryImpl this$0;

    public SaveAnswerListLambda(QuizRepositoryImpl qR, List<String> answerIds, String quizId, String questionId, String studentId, int score, kotlin.coroutines.Continuation<Object> co) {
        super(2, co);
        this.this$0 = qR;
        this.$answerIds = answerIds;
        this.$quizId = quizId;
        this.$questionId = questionId;
        this.$studentId = studentId;
        this.$score = score;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object object, @NotNull kotlin.coroutines.Continuation continuation) {
        return new SaveAnswerListLambda(this.this$0, this.$answerIds, this.$quizId, this.$questionId, this.$studentId, this.$score, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveAnswerListLambda)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Section currentSection = this.this$0.sectionRepository.getSelectedClass();
        // A missing selected class throws the localized IllegalStateException before any row is
        // built.
        if(currentSection == null) {
            String message = this.this$0.context.getString(R.string.error_no_selected_class);
            throw new IllegalStateException(message);
        }
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.getSchoolClassId(), currentSection.getProduct().getId());
        List<String> answerIds = this.$answerIds;
        // collectionSizeOrDefault gives the list's size for a Collection and 10 otherwise; it only
        // sets the initial capacity.
        ArrayList<UserAnswerDb> answers = new ArrayList<UserAnswerDb>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(answerIds, 10));
        for (String answerId : answerIds) {
            // Every row has id 0 and type STANDARD and carries the answer id, with the last three
            // fields left null. An empty id list gives an empty list here, and the score row below
            // is still written.
            answers.add(new UserAnswerDb(0, sectionId, this.$quizId, QuizType.STANDARD, this.$studentId, answerId, null, null, null));
        }
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswers(answers);
        QuestionScoreDao scoreDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao();
        // The int score is widened to float, so 3 becomes 3.0f. Values up to 2^24 in magnitude
        // convert exactly.
        float score = (float)this.$score;
        // The score row has id 0 and a null last field, and it is keyed by section, quiz, STANDARD
        // type, question and student.
        scoreDao.insertQuestionScore(new QuestionScoreDb(0, sectionId, this.$quizId, QuizType.STANDARD, this.$questionId, this.$studentId, score, null));
        return Unit.INSTANCE;
    }
}
