/*
 * Declares quiz_score storage: listing all scores, listing by section and quiz or by a
 * caller-built SupportSQLiteQuery, fetching one score, and inserting one while returning a long.
 */
package app.learning.storage;

import app.quiz.db.QuizScoreDb;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface QuizScoreDao {
    @NotNull
    ArrayList getAllQuizScores();

    @NotNull
    ArrayList getQuizScoresByQuery(@NotNull androidx.sqlite.db.SupportSQLiteQuery query);

    @NotNull
    ArrayList getQuizScoresForSection(int sectionId, @NotNull String quizId);

    QuizScoreDb getQuizScore(int sectionId, @NotNull String quizId);

    long insertQuizScore(@NotNull QuizScoreDb quizScoreDb);
}
