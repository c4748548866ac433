/*
 * Converts a list of quiz exercises into serializable ExerciseModel objects in the same order.
 * Each model records its own position and the total count, so it can report where it sits in the
 * quiz.
 */
package app.quiz

import quiz.Exercise

object ExerciseModelMapper {

    fun toExerciseModels(exerciseList: List<Exercise>): ArrayList<ExerciseModel> {
        val exerciseModelList = ArrayList<ExerciseModel>(exerciseList.size)

        // The forEachIndexed index becomes indexInQuiz. For three exercises, the models get 0, 1
        // and 2, each with quizExerciseCount 3. The explanation list holds one entry per question,
        // in question order.
        exerciseList.forEachIndexed { index, exercise ->
            with(exercise) {
                exerciseModelList.add(
                    ExerciseModel(
                        id = id,
                        text = text,
                        medias = medias,
                        questionList = questionList,
                        explanation = questionList.mapTo(ArrayList(questionList.size)) { it.explanation },
                        indexInQuiz = index,
                        quizExerciseCount = exerciseList.size,
                        maxScore = maxScore,
                        hasLatex = hasLatex,
                        userScore = userScore
                    )
                )
            }
        }

        return exerciseModelList
    }
}
