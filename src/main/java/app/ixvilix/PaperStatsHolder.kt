/*
 * Holds a TrainingPaperRepository and exposes it as solbeNixRepository.
 */
package app.ixvilix

import data.trainingpaper.TrainingPaperRepository

class PaperStatsHolder(val solbeNixRepository: TrainingPaperRepository) {

}
