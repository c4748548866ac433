package quiz2;

import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Deletes one exercise's stored answers and scores within the current section, running to
 * completion without suspending.
 */
@ce.e_2(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$deleteCurrentState$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteCurrentStateLambda extends ce.i_2 implements Function2 {
    public final String $exerciseId;
    public final QuizRepositoryImpl this$0;

    public DeleteCurrentStateLambda(QuizRepositoryImpl qR, String exerciseId, ae.a_2<? super DeleteCurrentStateLambda> co) {
        super(2, co);
        this.this$0 = qR;
        this.$exerciseId = exerciseId;
    }

    @Override
    @NotNull
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object object) {
        return new DeleteCurrentStateLambda(this.this$0, this.$exerciseId, continuation);
    }

    @Override
    public final Object m(Object object, Object object2) {
        // The first argument is ignored; only the continuation is used to build a fresh copy.
        return ((DeleteCurrentStateLambda)this.a((ae.a_2)object2, object)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(@NotNull Object $result) {
        be.a_2 $COROUTINE_SUSPENDED;
        $COROUTINE_SUSPENDED = be.a_2.COROUTINE_SUSPENDED;
        Wd.p_2.b($result);
        Section currentSection = this.this$0.sectionRepository.getCurrentSection();
        // With no current section nothing is deleted, and an IllegalStateException carrying a
        // resource string is thrown.
        if(currentSection == null) {
            String string = this.this$0.context.getString(2131886751);
            throw new IllegalStateException(string);
        }
        // Both deletes below are scoped by this section id and the exercise id, and answers are
        // removed before scores.
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.schoolClassId, currentSection.product.code);
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswersForQuiz(sectionId, this.$exerciseId);
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao().deleteScores(sectionId, this.$exerciseId);
        return Unit.INSTANCE;
    }
}
