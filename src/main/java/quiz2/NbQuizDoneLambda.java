/*
 * Counts the quiz status rows of the currently selected class's section and returns that count as
 * a boxed Integer. invoke copies the lambda through create with the given continuation and runs
 * invokeSuspend on the copy, which never suspends. A missing selected class throws instead of
 * returning zero.
 */
package quiz2;

import com.garrino.education.community.R;
import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$getNbQuizDone$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class NbQuizDoneLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final QuizRepositoryImpl this$0;

    // Arity 2 matches Function2; only the repository is captured.
    public NbQuizDoneLambda(QuizRepositoryImpl qR, kotlin.coroutines.Continuation<Object> co) {
        super(2, co);
        this.this$0 = qR;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object object, @NotNull kotlin.coroutines.Continuation continuation) {
        return new NbQuizDoneLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NbQuizDoneLambda)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons $COROUTINE_SUSPENDED;
        $COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Section currentSection = this.this$0.sectionRepository.getSelectedClass();
        if(currentSection == null) {
            String string = this.this$0.context.getString(R.string.error_no_selected_class);
            throw new IllegalStateException(string);
        }
        // The section comes from the selected class's school class id and product id, the same
        // pair the other repository lambdas use.
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.getSchoolClassId(), currentSection.getProduct().getId());
        // countQuizzesInSection returns an int, and it is boxed here because invokeSuspend must
        // return Object.
        return new Integer(((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().quizStatusDao().countQuizzesInSection(sectionId));
    }
}
