/*
 * Marks an exercise of a quiz as in progress for the currently selected class's section by
 * upserting one QuizStatusDb row. The constructor captures the repository, the exercise id and the
 * quiz id. invoke copies these through create and runs invokeSuspend, which resolves the section
 * and writes the row without suspending.
 */
package quiz2;

import com.garrino.education.community.R;
import app.learning.storage.QuizStatusDao;

import app.quiz.db.QuizStatusDb;

import app.model.Section;

import quiz.storage.LessonStatus;
import quiz.storage.QuizType;
import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$setCurrentExerciseId$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SetCurrentExerciseIdLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String $exerciseId;
    public final String $quizId;
    public final QuizRepositoryImpl this$0;

    // The exercise id and quiz id are kept as given; no check is made on null or empty strings.
    public SetCurrentExerciseIdLambda(QuizRepositoryImpl qR, String exerciseId, String quizId, kotlin.coroutines.Continuation<Object> co) {
        super(2, co);
        this.this$0 = qR;
        this.$exerciseId = exerciseId;
        this.$quizId = quizId;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object object, @NotNull kotlin.coroutines.Continuation continuation) {
        return new SetCurrentExerciseIdLambda(this.this$0, this.$exerciseId, this.$quizId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SetCurrentExerciseIdLambda)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Section currentSection = this.this$0.sectionRepository.getSelectedClass();
        // With no selected class, an IllegalStateException with the localized message is thrown
        // and no status is written.
        if(currentSection == null) {
            String message = this.this$0.context.getString(R.string.error_no_selected_class);
            throw new IllegalStateException(message);
        }
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.getSchoolClassId(), currentSection.getProduct().getId());
        QuizStatusDao statusDao = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().quizStatusDao();
        // Type and status are fixed values: each call writes STANDARD and PROGRESS, whatever
        // status the row held before.
        QuizType quizType = QuizType.STANDARD;
        LessonStatus status = LessonStatus.PROGRESS;
        // Argument order is section id, exercise id, type, status, quiz id and then a null last
        // field, so the exercise id comes before the quiz id.
        statusDao.upsertQuizStatus(new QuizStatusDb(sectionId, this.$exerciseId, quizType, status, this.$quizId, null));
        return Unit.INSTANCE;
    }
}
