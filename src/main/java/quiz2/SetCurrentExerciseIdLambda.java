package quiz2;

import app.learning.storage.QuizStatusDao;

import app.quiz.db.QuizStatusDb;

import app.model.Section;

import quiz.storage.LessonStatus;
import quiz.storage.QuizType;
import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Records the given exercise, linked to quizId, as a standard quiz in progress for the current
 * section.
 */
@ce.e_2(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$setCurrentExerciseId$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SetCurrentExerciseIdLambda extends ce.i_2 implements Function2 {
    public final String $exerciseId;
    public final String $quizId;
    public final QuizRepositoryImpl this$0;

    public SetCurrentExerciseIdLambda(QuizRepositoryImpl qR, String exerciseId, String quizId, ae.a_2<? super SetCurrentExerciseIdLambda> co) {
        super(2, co);
        this.this$0 = qR;
        this.$exerciseId = exerciseId;
        this.$quizId = quizId;
    }

    @Override
    @NotNull
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object object) {
        return new SetCurrentExerciseIdLambda(this.this$0, this.$exerciseId, this.$quizId, continuation);
    }

    @Override
    public final Object m(Object object, Object object2) {
        return ((SetCurrentExerciseIdLambda)this.a((ae.a_2)object2, object)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(@NotNull Object $result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        Wd.p_2.b($result);
        Section currentSection = this.this$0.sectionRepository.getCurrentSection();
        // With no current section no status is written, and an IllegalStateException carrying a
        // resource string is thrown.
        if(currentSection == null) {
            String message = this.this$0.context.getString(2131886751);
            throw new IllegalStateException(message);
        }
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.schoolClassId, currentSection.product.code);
        QuizStatusDao statusDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().quizStatusDao();
        // Type and status are fixed here, so this path can only mark an exercise as a standard
        // quiz in progress.
        QuizType quizType = QuizType.STANDARD;
        LessonStatus status = LessonStatus.PROGRESS;
        // A repeat call for the same exercise sends the same upsert with identical type and
        // status.
        statusDao.upsertQuizStatus(new QuizStatusDb(sectionId, this.$exerciseId, quizType, status, this.$quizId, 32));
        return Unit.INSTANCE;
    }
}
