package quiz2;

import app.model.Section;

import quiz.storage.UserDatabaseProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the number of quiz status rows in the current section, boxed as an Integer.
 */
@ce.e_2(c = "com.garrino.education.community.data.quiz.QuizRepositoryImpl$getNbQuizDone$2", f = "QuizRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class NbQuizDoneLambda extends ce.i_2 implements Function2 {
    public final QuizRepositoryImpl this$0;

    public NbQuizDoneLambda(QuizRepositoryImpl qR, ae.a_2<? super NbQuizDoneLambda> co) {
        super(2, co);
        this.this$0 = qR;
    }

    @Override
    @NotNull
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object object) {
        return new NbQuizDoneLambda(this.this$0, continuation);
    }

    @Override
    public final Object m(Object object, Object object2) {
        return ((NbQuizDoneLambda)this.a((ae.a_2)object2, object)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(@NotNull Object $result) {
        be.a_2 $COROUTINE_SUSPENDED;
        $COROUTINE_SUSPENDED = be.a_2.COROUTINE_SUSPENDED;
        Wd.p_2.b($result);
        Section currentSection = this.this$0.sectionRepository.getCurrentSection();
        // With no current section no count is made, and an IllegalStateException carrying a
        // resource string is thrown.
        if(currentSection == null) {
            String string = this.this$0.context.getString(2131886751);
            throw new IllegalStateException(string);
        }
        // The count covers this section id only, resolved from the class id and product code.
        int sectionId = ((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).findOrCreateSectionId(currentSection.schoolClassId, currentSection.product.code);
        return new Integer(((UserDatabaseProvider)this.this$0.databaseLazy.getValue()).getDatabase().quizStatusDao().countQuizzesInSection(sectionId));
    }
}
