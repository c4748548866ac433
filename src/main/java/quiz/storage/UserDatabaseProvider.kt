/*
 * Opens the user's Room database, stored under the name "user", on first access and upgrades older
 * files step by step through schema versions 1 to 6. The db, database and database() accessors all
 * read one lazy value, so each provider builds its database once and then reuses it.
 * findOrCreateSectionId uses that database to look up a section by name and insert one when it is
 * absent. Most migrations reshape a table in four steps: rename the old table to a temp name,
 * create the new layout under the old name, copy rows with INSERT ... SELECT, then drop the temp
 * table.
 */
package quiz.storage

import app.quiz.db.SectionDb

import android.content.Context

import com.garrino.userlearningdatastorage.UserDatabase

import androidx.room.Room

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

class UserDatabaseProvider(context: Context) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads of db still build only one
     * database for this provider. Room opens the file and runs any needed migrations on first real
     * use, not inside this block.
     */
    private val databaseLazy = lazy {
        // Room picks the migrations by version, e.g. a version 3 file runs 3To4, 4To5 and 5To6 in
        // turn. With no destructive fallback set, a version with no path to the declared one makes
        // Room throw instead of wiping user data.
        Room.databaseBuilder(context, UserDatabase::class.java, "user")
            .addMigrations(migration1To2)
            .addMigrations(migration2To3)
            .addMigrations(migration3To4)
            .addMigrations(migration4To5)
            .addMigrations(migration5To6)
            .build()
    }

    /**
     * The first read runs the lazy builder; every later read returns the same instance.
     */
    val db: UserDatabase
        get() = databaseLazy.value

    /**
     * Another name for db, returning the same instance; database() below does the same.
     */
    val database: UserDatabase
        get() = db

    fun database(): UserDatabase = db

    /**
     * Returns the generated id of the section named sectionName and inserts a row carrying product
     * when none exists. Lookup is by name only, so an existing section keeps its stored product
     * even when a different product is passed. The DAO calls run on the calling thread, and Room
     * rejects them on the main thread because this builder does not allow main-thread queries.
     */
    fun findOrCreateSectionId(sectionName: String, product: String): Int {
        var section = db.sectionDao().getSectionByName(sectionName)

        // Passes 0 for generatedId and then reads the row back by name instead of using anything
        // insertSection returns, so the id always comes from the stored row.
        if (section == null) {
            db.sectionDao().insertSection(
                SectionDb(
                    generatedId = 0,
                    name = sectionName,
                    product = product
                )
            )
            // The second lookup fetches the id the database assigned to the new row.
            section = db.sectionDao().getSectionByName(sectionName)
            // A row still missing after the insert means the insert did not take effect; this
            // throws IllegalStateException rather than returning an invented id.
            if (section == null)
                throw IllegalStateException("Error inserting section")
        }

        return section.generatedId
    }

    class Factory {
        /**
         * Every call builds a new provider with its own lazy database. The lock only serialises
         * constructor calls; it does not make callers share one instance.
         */
        fun create(context: Context): UserDatabaseProvider {
            synchronized(this) {
                return UserDatabaseProvider(context)
            }
        }
    }

    /**
     * Rebuilds quiz_score in the version 2 layout, which has nullable max_score and success_score
     * columns. The copy does not select id, max_score or success_score, so AUTOINCREMENT numbers
     * the copied rows afresh and both score columns start as NULL.
     */
    class Migration1To2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

        /**
         * The order matters: the old table must move aside before the new one can take its name,
         * and it can be dropped only after its rows have been read.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // rename the table to temp:
            database.execSQL("ALTER TABLE `quiz_score` RENAME TO `temp`")

            // create the new table:
            database.execSQL(
                "CREATE TABLE `quiz_score` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`section_id` INTEGER NOT NULL, " +
                        "`score` REAL NOT NULL, " +
                        "`max_score` REAL, " +
                        "`success_score` REAL, " +
                        "`standard_quiz_id` TEXT, " +
                        "`generated_quiz_id` TEXT, " +
                        "`custom_quiz_id` TEXT, " +
                        "`created_at` INTEGER NOT NULL, " +
                        "`bookmark_id` INTEGER" +
                        ")"
            )

            // move data from the temp table to the new one:
            database.execSQL(
                "INSERT INTO `quiz_score`(section_id, score, standard_quiz_id, generated_quiz_id, custom_quiz_id, created_at, bookmark_id)\n" +
                        "                        SELECT section_id, score, standard_quiz_id, generated_quiz_id, custom_quiz_id, created_at, bookmark_id FROM `temp`"
            )

            // drop the temp table:
            database.execSQL("DROP TABLE `temp`")
        }
    }

    /**
     * Rebuilds question_score with an id key and an exercise_id column. The copy does not select
     * exercise_id, so copied rows get NULL there and fresh AUTOINCREMENT ids.
     */
    class Migration2To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        /**
         * IF NOT EXISTS changes nothing here, because the rename has just freed the name
         * question_score.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // rename to temp
            database.execSQL("ALTER TABLE `question_score` RENAME TO `temp_question`")

            // create new table:
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `question_score` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`section_id` INTEGER NOT NULL, " +
                        "`question_id` TEXT NOT NULL, " +
                        "`exercise_id` TEXT, " +
                        "`score` REAL NOT NULL, " +
                        "`standard_quiz_id` TEXT, " +
                        "`generated_quiz_id` TEXT, " +
                        "`custom_quiz_id` TEXT" +
                        ")"
            )
            // move data from temp to the new table:
            database.execSQL(
                "INSERT INTO `question_score`(section_id,question_id,score,standard_quiz_id,generated_quiz_id,custom_quiz_id)\n" +
                        "                        SELECT section_id,question_id,score,standard_quiz_id,generated_quiz_id,custom_quiz_id FROM `temp_question`"
            )
            // drop temp table:
            database.execSQL("DROP TABLE `temp_question`")
        }
    }

    /**
     * Adds a nullable timer column to standard quiz statuses, and existing rows read NULL for it.
     */
    class Migration3To4(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // add the timer column to standard_quiz_status:
            database.execSQL("ALTER TABLE `standard_quiz_status` ADD `current_timer_value_in_ms` INTEGER")
        }
    }

    /**
     * Replaces the three per-type id columns (standard, generated, custom) with one quiz_id plus a
     * quiz_type code of 1, 2 or 3 in quiz scores, quiz statuses, question scores and user answers.
     * Scores, question scores and answers are copied once for each of their old ids that is set. A
     * row with two ids set is therefore copied twice, and a row with none is not copied.
     */
    class Migration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        /**
         * quiz_score must be rebuilt before question_score and user_answer, because their copies
         * join on the new quiz_score ids to fill quiz_score_id. The custom and generated question
         * tables are dropped with their rows, not copied.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // drop the quiz question tables
            database.execSQL("DROP TABLE `custom_quiz_question`")
            database.execSQL("DROP TABLE `generated_quiz_question`")

            // create quiz score table:
            database.execSQL("ALTER TABLE `quiz_score` RENAME TO `temp_quiz_score`")
            // Example: an old row with standard_quiz_id 'q7' becomes quiz_id 'q7' with quiz_type
            // 1. Because the three inserts run type by type, standard rows get the lowest new ids,
            // then generated, then custom.
            database.execSQL(
                "CREATE TABLE `quiz_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, " +
                        "`quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `score` REAL NOT NULL, `max_score` REAL, " +
                        "`success_score` REAL, `created_at` INTEGER NOT NULL, `bookmark_id` INTEGER" +
                        ")"
            )
            // Migrate standard quiz scores
            database.execSQL(
                "INSERT INTO `quiz_score`(section_id, quiz_id, quiz_type, score, max_score, success_score, created_at, bookmark_id)\n" +
                        "                        SELECT section_id, standard_quiz_id, 1, score, max_score, success_score, created_at, bookmark_id FROM `temp_quiz_score` \n" +
                        "                        WHERE standard_quiz_id IS NOT NULL"
            )
            // Migrate generated quiz scores
            database.execSQL(
                "INSERT INTO `quiz_score`(section_id, quiz_id, quiz_type, score, max_score, success_score, created_at, bookmark_id)\n" +
                        "                        SELECT section_id, generated_quiz_id, 2, score, max_score, success_score, created_at, bookmark_id FROM `temp_quiz_score` \n" +
                        "                        WHERE generated_quiz_id IS NOT NULL"
            )
            // Migrate custom quiz scores
            database.execSQL(
                "INSERT INTO `quiz_score`(section_id, quiz_id, quiz_type, score, max_score, success_score, created_at, bookmark_id)\n" +
                        "                        SELECT section_id, custom_quiz_id, 3, score, max_score, success_score, created_at, bookmark_id FROM `temp_quiz_score` \n" +
                        "                        WHERE custom_quiz_id IS NOT NULL"
            )
            // This drop can happen only after all three type copies have read the temp table.
            database.execSQL("DROP TABLE `temp_quiz_score`")

            // Create new quiz status table:
            database.execSQL(
                "CREATE TABLE `quiz_status` (`section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, " +
                        "`quiz_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_exercise_id` TEXT, " +
                        "`current_timer_value_in_ms` INTEGER, PRIMARY KEY (quiz_id, section_id, quiz_type)" +
                        ")"
            )

            // Migrate standard quiz statuses:
            database.execSQL(
                "INSERT INTO `quiz_status`(section_id, quiz_id, quiz_type, status, current_exercise_id, current_timer_value_in_ms)\n" +
                        "                        SELECT section_id, standard_quiz_id, 1, status, current_question_id, current_timer_value_in_ms FROM `standard_quiz_status`"
            )
            // Only standard_quiz_status has the timer column added in the 3-to-4 migration, so
            // generated and custom statuses below get a NULL timer.
            database.execSQL("DROP TABLE `standard_quiz_status`")

            // Migrate generated quiz statuses
            database.execSQL(
                "INSERT INTO `quiz_status`(section_id, quiz_id, quiz_type, status, current_exercise_id)\n" +
                        "                        SELECT section_id, generated_quiz_id, 2, status, current_question_id FROM `generated_quiz_status`"
            )
            // Each old current_question_id lands in current_exercise_id. The key (quiz_id,
            // section_id, quiz_type) lets a standard and a generated status share one quiz id.
            database.execSQL("DROP TABLE `generated_quiz_status`")

            // Migrate custom quiz statuses
            database.execSQL(
                "INSERT INTO `quiz_status`(section_id, quiz_id, quiz_type, status, current_exercise_id)\n" +
                        "                        SELECT section_id, custom_quiz_id, 3, status, current_question_id FROM `custom_quiz_status`"
            )
            // Rows from different old status tables never collide on the key, because each copy
            // writes its own quiz_type.
            database.execSQL("DROP TABLE `custom_quiz_status`")

            // Migration of question scores

            // Create new question score table:
            database.execSQL("ALTER TABLE `question_score` RENAME TO `temp_question_score`")
            // quiz_score_id ties each question score to a quiz_score row. The copies set it to the
            // highest quiz_score id with the same quiz_id and section_id. Example: scores with ids
            // 4 and 9 for quiz 'q7' in section 2 give quiz_score_id 9 to every old question score
            // of that quiz. With no matching score, the LEFT JOIN leaves it NULL.
            database.execSQL("CREATE TABLE `question_score` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, " +
                    "`quiz_type` INTEGER NOT NULL, `exercise_id` TEXT, `question_id` TEXT NOT NULL, `score` REAL NOT NULL, " +
                    "`quiz_score_id` INTEGER" +
                    ")"
            )

            // Migrate standard quiz question scores:
            database.execSQL("INSERT INTO `question_score`(section_id, quiz_id, quiz_type, exercise_id, question_id, score, quiz_score_id)\n" +
                    "                         SELECT temp_question_score.section_id, temp_question_score.standard_quiz_id, 1, temp_question_score.exercise_id, temp_question_score.question_id, temp_question_score.score, qs.max_id \n" +
                    "                        FROM `temp_question_score` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                    "                        ON (temp_question_score.standard_quiz_id = qs.quiz_id AND temp_question_score.section_id = qs.section_id) \n" +
                    "                        WHERE temp_question_score.standard_quiz_id IS NOT NULL"
            )

            // Migrate generated quiz question scores
            database.execSQL(
                    "INSERT INTO `question_score`(section_id, quiz_id, quiz_type, exercise_id, question_id, score, quiz_score_id)\n" +
                    "                         SELECT temp_question_score.section_id, temp_question_score.generated_quiz_id, 2, temp_question_score.exercise_id, temp_question_score.question_id, temp_question_score.score, qs.max_id \n" +
                    "                        FROM `temp_question_score` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                    "                        ON (temp_question_score.generated_quiz_id = qs.quiz_id  AND temp_question_score.section_id = qs.section_id) \n" +
                    "                        WHERE temp_question_score.generated_quiz_id IS NOT NULL"
            )

            // Migrate custom quiz question scores
            database.execSQL(
                    "INSERT INTO `question_score`(section_id, quiz_id, quiz_type, exercise_id, question_id, score, quiz_score_id)\n" +
                    "                         SELECT temp_question_score.section_id, temp_question_score.custom_quiz_id, 3, temp_question_score.exercise_id, temp_question_score.question_id, temp_question_score.score, qs.max_id \n" +
                    "                        FROM `temp_question_score` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                    "                        ON (temp_question_score.custom_quiz_id = qs.quiz_id  AND temp_question_score.section_id = qs.section_id) \n" +
                    "                        WHERE temp_question_score.custom_quiz_id IS NOT NULL"
            )

            // Dropped only after the standard, generated and custom copies have all read it.
            database.execSQL("DROP TABLE `temp_question_score`")

            // Migration for user answer table:
            database.execSQL("ALTER TABLE `user_answer` RENAME TO `temp_user_answer`")
            // The old sub_question_id becomes question_id and placeholder becomes gap_id.
            // quiz_score_id is filled by the same MAX(id) join used for question scores.
            database.execSQL("CREATE TABLE `user_answer` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, " +
                    "`quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `question_id` TEXT NOT NULL, " +
                    "`selected_answer_id` TEXT, `gap_id` TEXT, text TEXT, `quiz_score_id` INTEGER" +
                    ")"
            )

            // Migrate standard quiz user answers:
            database.execSQL(
                    "INSERT INTO `user_answer`(section_id, quiz_id, quiz_type, question_id, selected_answer_id, gap_id, text, quiz_score_id)\n" +
                    "                         SELECT temp_user_answer.section_id, temp_user_answer.standard_quiz_id, 1, temp_user_answer.sub_question_id, temp_user_answer.selected_answer_id, temp_user_answer.placeholder, temp_user_answer.text, qs.max_id \n" +
                    "                        FROM `temp_user_answer` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                    "                        ON (temp_user_answer.standard_quiz_id = qs.quiz_id  AND temp_user_answer.section_id = qs.section_id)\n" +
                    "                        WHERE temp_user_answer.standard_quiz_id IS NOT NULL"
            )

            // Migrate generated quiz user answers
            database.execSQL(
                "INSERT INTO `user_answer`(section_id, quiz_id, quiz_type, question_id, selected_answer_id, gap_id, text, quiz_score_id)\n" +
                "                         SELECT temp_user_answer.section_id, temp_user_answer.generated_quiz_id, 2, temp_user_answer.sub_question_id, temp_user_answer.selected_answer_id, temp_user_answer.placeholder, temp_user_answer.text, qs.max_id \n" +
                "                        FROM `temp_user_answer` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                "                        ON (temp_user_answer.generated_quiz_id = qs.quiz_id  AND temp_user_answer.section_id = qs.section_id)\n" +
                "                        WHERE temp_user_answer.generated_quiz_id IS NOT NULL"
            )

            // Migrate custom quiz user answers
            database.execSQL(
                "INSERT INTO `user_answer`(section_id, quiz_id, quiz_type, question_id, selected_answer_id, gap_id, text, quiz_score_id)\n" +
                "                         SELECT temp_user_answer.section_id, temp_user_answer.custom_quiz_id, 3, temp_user_answer.sub_question_id, temp_user_answer.selected_answer_id, temp_user_answer.placeholder, temp_user_answer.text, qs.max_id \n" +
                "                        FROM `temp_user_answer` LEFT JOIN (SELECT MAX(id) AS max_id, quiz_id, section_id FROM `quiz_score` GROUP BY quiz_id, section_id) AS qs\n" +
                "                        ON (temp_user_answer.custom_quiz_id = qs.quiz_id  AND temp_user_answer.section_id = qs.section_id)\n" +
                "                        WHERE temp_user_answer.custom_quiz_id IS NOT NULL"
            )

            // All three answer copies read temp_user_answer before this drop, and answers with
            // none of the three quiz ids set are not carried over.
            database.execSQL("DROP TABLE `temp_user_answer`")
        }
    }

    /**
     * Adds section.product, which findOrCreateSectionId fills for new sections; sections created
     * before this version keep NULL.
     */
    class Migration5To6(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // add the product column to section:
            database.execSQL("ALTER TABLE `section` ADD `product` TEXT")
        }
    }

    /**
     * FACTORY is a single shared Factory, so every caller that uses it locks the same object in
     * create.
     */
    companion object {
        val FACTORY = Factory()

        /**
         * Each migration carries its from and to versions, and Room chains them by these numbers
         * rather than by the order of the addMigrations calls.
         */
        val migration1To2 = Migration1To2(1, 2)
        val migration2To3 = Migration2To3(2, 3)
        val migration3To4 = Migration3To4(3, 4)
        val migration4To5 = Migration4To5(4, 5)
        val migration5To6 = Migration5To6(5, 6)
    }

}
