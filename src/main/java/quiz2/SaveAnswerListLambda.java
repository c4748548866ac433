package quiz2;

import app.learning.storage.QuestionScoreDao;

import app.quiz.db.QuestionScoreDb;
import app.quiz.db.UserAnswerDb;

import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * For a list of answer ids, removes the matching answer rows and then stores the question's score.
 */
@ce.e_2(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$saveAnswerList$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveAnswerListLambda extends ce.i_2 implements Function2 {
    public final List<String> $answerIds;
    public final String $quizId;
    public final String $questionId;
    public final String $studentId;
    public final int $score;
    public final QuizRepositoryImpl this$0;

    public SaveAnswerListLambda(QuizRepositoryImpl qR, List<String> answerIds, String quizId, String questionId, String studentId, int score, ae.a_2<? super SaveAnswerListLambda> co) {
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
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object object) {
        return new SaveAnswerListLambda(this.this$0, this.$answerIds, this.$quizId, this.$questionId, this.$studentId, this.$score, continuation);
    }

    @Override
    public final Object m(Object object, Object object2) {
        return ((SaveAnswerListLambda)this.a((ae.a_2)object2, object)).r(Unit.INSTANCE);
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
        List<String> answerIds = this.$answerIds;
        // Builds one row per answer id in list order; duplicate ids give duplicate rows and an
        // empty list gives none.
        ArrayList<UserAnswerDb> answers = new ArrayList<UserAnswerDb>(Xd.t_2.l(answerIds));
        for (String answerId : answerIds) {
            // The answer id fills the fourth slot, and the two label slots stay null.
            answers.add(new UserAnswerDb(sectionId, this.$quizId, this.$studentId, answerId, null, null, 448));
        }
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswers(answers);
        // The score is stored even when the list is empty, and only after the answer rows are
        // removed.
        QuestionScoreDao scoreDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao();
        // The int score widens to float; for example, 3 becomes 3.0f.
        float score = (float)this.$score;
        scoreDao.insertQuestionScore(new QuestionScoreDb(sectionId, this.$quizId, this.$questionId, this.$studentId, score));
        return Unit.INSTANCE;
    }
}
