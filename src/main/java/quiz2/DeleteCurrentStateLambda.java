/*
 * Deletes the saved user answers and question scores for one exercise within the section of the
 * currently selected class. The constructor captures the repository and the exercise id. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs invokeSuspend on
 * that copy. invokeSuspend resolves the section id and then issues the two deletes. Nothing in the
 * body suspends, so one call runs it to the end and returns Unit.
 */
package quiz2;

import com.garrino.education.community.R;
import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$deleteCurrentState$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteCurrentStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String $exerciseId;
    public final QuizRepositoryImpl this$0;

    // The 2 passed to super is the arity and matches the two arguments of Function2.invoke.
    public DeleteCurrentStateLambda(QuizRepositoryImpl qR, String exerciseId, kotlin.coroutines.Continuation<Object> co) {
        super(2, co);
        this.this$0 = qR;
        this.$exerciseId = exerciseId;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object object, @NotNull kotlin.coroutines.Continuation continuation) {
        return new DeleteCurrentStateLambda(this.this$0, this.$exerciseId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DeleteCurrentStateLambda)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons $COROUTINE_SUSPENDED;
        $COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If $result carries a failure it is rethrown here, so a failed resumption never reaches
        // the database.
        kotlin.ResultKt.throwOnFailure($result);
        Section currentSection = this.this$0.sectionRepository.getSelectedClass();
        // With no selected class the call stops with an IllegalStateException carrying the
        // localized error text, before any database work.
        if(currentSection == null) {
            String string = this.this$0.context.getString(R.string.error_no_selected_class);
            throw new IllegalStateException(string);
        }
        // The section id is looked up from the school class id and the product id, and both
        // deletes below filter on it together with the exercise id.
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.getSchoolClassId(), currentSection.getProduct().getId());
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().userAnswerDao().deleteUserAnswersForQuiz(sectionId, this.$exerciseId);
        ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().questionScoreDao().deleteScores(sectionId, this.$exerciseId);
        return Unit.INSTANCE;
    }
}
