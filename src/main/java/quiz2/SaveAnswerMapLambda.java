package quiz2;

import app.learning.storage.QuestionScoreDao;

import app.quiz.db.QuestionScoreDb;
import app.quiz.db.UserAnswerDb;

import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Same flow as the list variant, but each row takes its key and value from the map and leaves the
 * answer id null.
 */
@ce.e_2(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$saveAnswerList$4", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAnswerMapLambda extends ce.i_2 implements Function2 {
    public final HashMap $answerIdsLabels;
    public final String $quizId;
    public final String $questionId;
    public final String $studentId;
    public final int $score;
    public final QuizRepositoryImpl this$0;

    public SaveAnswerMapLambda(QuizRepositoryImpl qR, HashMap answerIdsLabels, String quizId, String questionId, String studentId, int score, ae.a_2 co) {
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
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object object) {
        return new SaveAnswerMapLambda(this.this$0, this.$answerIdsLabels, this.$quizId, this.$questionId, this.$studentId, this.$score, continuation);
    }

    @Override
    public final Object m(Object object, Object object2) {
        return ((SaveAnswerMapLambda)this.a((ae.a_2)object2, object)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(@NotNull Object $result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        Wd.p_2.b($result);
        Section currentSection = this.this$0.sectionRepository.getCurrentSection();
        // With no current section nothing is written, and an IllegalStateException carrying a
        // resource string is thrown.
        if(currentSection == null) {
            String message = this.this$0.context.getString(2131886751);
            throw new IllegalStateException(message);
        }
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.schoolClassId, currentSection.product.code);
        HashMap answerIdsLabels = this.$answerIdsLabels;
        // HashMap iteration order is unspecified, so row order need not match the order in which
        // entries were added.
        ArrayList<UserAnswerDb> answers = new ArrayList<UserAnswerDb>(answerIdsLabels.size());
        Iterator iterator = answerIdsLabels.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Keys and values must be Strings or these casts throw ClassCastException.
            answers.add(new UserAnswerDb(sectionId, this.$quizId, this.$studentId, null, (String)entry.getKey(), (String)entry.getValue(), 288));
        }
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswers(answers);
        // An empty map removes nothing but still stores the score.
        QuestionScoreDao scoreDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao();
        // For example, a score of 2 is stored as 2.0f.
        float score = (float)this.$score;
        scoreDao.insertQuestionScore(new QuestionScoreDb(sectionId, this.$quizId, this.$questionId, this.$studentId, score));
        return Unit.INSTANCE;
    }
}
