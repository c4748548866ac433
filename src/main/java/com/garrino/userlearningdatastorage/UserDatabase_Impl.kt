package com.garrino.userlearningdatastorage

import app.learning.storage.LessonStatusDao
import app.learning.storage.LessonStatusDaoImpl
import app.learning.storage.QuestionScoreDao
import learning.QuestionScoreDaoImpl
import app.learning.storage.QuizScoreDao
import app.learning.storage.QuizScoreDaoImpl
import app.learning.storage.QuizStatusDao
import app.learning.storage.QuizStatusDaoImpl
import app.learning.storage.SectionDao
import app.learning.storage.SectionDaoImpl
import app.learning.storage.UserAnswerDao
import app.learning.storage.UserAnswerDaoImpl

import androidx.annotation.NonNull

import h2.g_2
import h2.j_2
import h2.k_2

import java.util.Collections

/**
 * Creates, drops and checks six tables: lesson_status, question_score, quiz_score, section,
 * quiz_status and user_answer. It also caches one instance of each DAO.
 */
class UserDatabase_Impl : UserDatabase() {
    /**
     * Volatile, so a DAO stored under the lock is seen fully built by threads that read it without
     * the lock. The same applies to every DAO field below.
     */
    @Volatile
    @JvmField
    var _lessonStatusDao: LessonStatusDaoImpl? = null

    @Volatile
    @JvmField
    var _quizStatusDao: QuizStatusDaoImpl? = null

    @Volatile
    @JvmField
    var _questionScoreDao: QuestionScoreDaoImpl? = null

    @Volatile
    @JvmField
    var _quizScoreDao: QuizScoreDaoImpl? = null

    @Volatile
    @JvmField
    var _sectionDao: SectionDaoImpl? = null

    @Volatile
    @JvmField
    var _userAnswerDao: UserAnswerDaoImpl? = null

    override fun e(config: h2.b_2): l2.c_2 {
        val callback = k_2(config, object : k_2.a_2(6) {
            override fun a(db: m2.c_2) {
                // Keyed by lesson_id and section_id, so there is at most one status row per lesson
                // in a section.
                db.t("CREATE TABLE IF NOT EXISTS `lesson_status` (`lesson_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `last_bookmark_sync` INTEGER NOT NULL, `last_local_update` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `section_id`))")
                // With AUTOINCREMENT, SQLite never reuses an id after rows are deleted.
                // quiz_score_id is nullable and has no foreign key, so the schema does not tie it
                // to an existing quiz_score row.
                db.t("CREATE TABLE IF NOT EXISTS `question_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `exercise_id` TEXT, `question_id` TEXT NOT NULL, `score` REAL NOT NULL, `quiz_score_id` INTEGER)")
                db.t("CREATE TABLE IF NOT EXISTS `quiz_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `score` REAL NOT NULL, `max_score` REAL, `success_score` REAL, `created_at` INTEGER NOT NULL, `bookmark_id` INTEGER)")
                db.t("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `product` TEXT)")
                // Inserting a second section with the same name violates this index. f expects the
                // index under this exact name.
                db.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_section_name` ON `section` (`name`)")
                // The key order quiz_id, section_id, quiz_type is what gives those columns
                // positions 1, 2 and 3 in f.
                db.t("CREATE TABLE IF NOT EXISTS `quiz_status` (`section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_exercise_id` TEXT, `current_timer_value_in_ms` INTEGER, PRIMARY KEY(`quiz_id`, `section_id`, `quiz_type`))")
                db.t("CREATE TABLE IF NOT EXISTS `user_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `question_id` TEXT NOT NULL, `selected_answer_id` TEXT, `gap_id` TEXT, `text` TEXT, `quiz_score_id` INTEGER)")
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This value is the same as the first string passed to k_2 below, so change both
                // together.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30ce3fd55ffb43de47da3c86bc9ea1b5')")
            }

            // Drops every table and all its rows. This list must name the same tables that a
            // creates.
            override fun b(db: m2.c_2) {
                db.t("DROP TABLE IF EXISTS `lesson_status`")
                db.t("DROP TABLE IF EXISTS `question_score`")
                db.t("DROP TABLE IF EXISTS `quiz_score`")
                db.t("DROP TABLE IF EXISTS `section`")
                db.t("DROP TABLE IF EXISTS `quiz_status`")
                db.t("DROP TABLE IF EXISTS `user_answer`")
                val callbacks = this@UserDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // The callbacks have no work to do after a destructive migration
                        callbacks[i] as j_2.b_2
                    }
                }
            }

            override fun c(db: m2.c_2) {
                val callbacks = this@UserDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // The callbacks have no work to do on creation
                        callbacks[i] as j_2.b_2
                    }
                }
            }

            override fun d(db: m2.c_2) {
                // Stored before k and the callbacks run, so they already see this connection.
                this@UserDatabase_Impl.a = db
                this@UserDatabase_Impl.k(db)
                val callbacks = this@UserDatabase_Impl.f
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        (callbacks[i] as j_2.b_2).a(db)
                    }
                }
            }

            override fun e(db: m2.c_2) {
                j2.b_2.a(db)
            }

            // Checks tables in the order below and returns at the first mismatch, so later tables
            // are not checked in that run. Each map and set mirrors its CREATE statement, so edit
            // both together.
            override fun f(db: m2.c_2): k_2.b_2 {
                val _columnsLessonStatus = HashMap<String, j2.d_2.a_2>(5)
                // The first argument is the column's position in the primary key, or 0 if it is
                // not part of it. For example, PRIMARY KEY(lesson_id, section_id) gives lesson_id
                // 1 and section_id 2. The last argument mirrors NOT NULL.
                _columnsLessonStatus.put("lesson_id", j2.d_2.a_2(1, 1, "lesson_id", "TEXT", null, true))
                _columnsLessonStatus.put("section_id", j2.d_2.a_2(2, 1, "section_id", "INTEGER", null, true))
                _columnsLessonStatus.put("status", j2.d_2.a_2(0, 1, "status", "INTEGER", null, true))
                _columnsLessonStatus.put("last_bookmark_sync", j2.d_2.a_2(0, 1, "last_bookmark_sync", "INTEGER",
                    null, true))
                _columnsLessonStatus.put("last_local_update", j2.d_2.a_2(0, 1, "last_local_update", "INTEGER",
                    null, true))
                // No foreign keys are expected. Declaring one in the CREATE statement without
                // adding it here fails the check.
                val _foreignKeysLessonStatus = HashSet<Nothing>(0)
                val _indicesLessonStatus = HashSet<j2.d_2.d_3>(0)
                val _infoLessonStatus = j2.d_2("lesson_status", _columnsLessonStatus, _foreignKeysLessonStatus,
                    _indicesLessonStatus)
                val _existingLessonStatus = j2.d_2.a(db, "lesson_status")
                if (!_infoLessonStatus.equals(_existingLessonStatus)) {
                    return k_2.b_2("lesson_status(com.garrino.userlearningdatastorage.entities.LessonStatusDb).\n"
                            + " Expected:\n" + _infoLessonStatus + "\n" + " Found:\n" + _existingLessonStatus, false)
                }
                // The capacity of 8 equals the number of columns in question_score.
                val _columnsQuestionScore = HashMap<String, j2.d_2.a_2>(8)
                // id is the sole primary key column, so its position is 1.
                _columnsQuestionScore.put("id", j2.d_2.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsQuestionScore.put("section_id", j2.d_2.a_2(0, 1, "section_id", "INTEGER", null, true))
                _columnsQuestionScore.put("quiz_id", j2.d_2.a_2(0, 1, "quiz_id", "TEXT", null, true))
                _columnsQuestionScore.put("quiz_type", j2.d_2.a_2(0, 1, "quiz_type", "INTEGER", null, true))
                _columnsQuestionScore.put("exercise_id", j2.d_2.a_2(0, 1, "exercise_id", "TEXT", null, false))
                _columnsQuestionScore.put("question_id", j2.d_2.a_2(0, 1, "question_id", "TEXT", null, true))
                _columnsQuestionScore.put("score", j2.d_2.a_2(0, 1, "score", "REAL", null, true))
                _columnsQuestionScore.put("quiz_score_id", j2.d_2.a_2(0, 1, "quiz_score_id", "INTEGER", null, false))
                val _foreignKeysQuestionScore = HashSet<Nothing>(0)
                val _indicesQuestionScore = HashSet<j2.d_2.d_3>(0)
                val _infoQuestionScore = j2.d_2("question_score", _columnsQuestionScore, _foreignKeysQuestionScore,
                    _indicesQuestionScore)
                val _existingQuestionScore = j2.d_2.a(db, "question_score")
                if (!_infoQuestionScore.equals(_existingQuestionScore)) {
                    return k_2.b_2("question_score(com.garrino.userlearningdatastorage.entities.QuestionScoreDb).\n"
                            + " Expected:\n" + _infoQuestionScore + "\n" + " Found:\n" + _existingQuestionScore, false)
                }
                // Nullable here: max_score, success_score and bookmark_id. Every other column is
                // NOT NULL.
                val _columnsQuizScore = HashMap<String, j2.d_2.a_2>(9)
                _columnsQuizScore.put("id", j2.d_2.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsQuizScore.put("section_id", j2.d_2.a_2(0, 1, "section_id", "INTEGER", null, true))
                _columnsQuizScore.put("quiz_id", j2.d_2.a_2(0, 1, "quiz_id", "TEXT", null, true))
                _columnsQuizScore.put("quiz_type", j2.d_2.a_2(0, 1, "quiz_type", "INTEGER", null, true))
                _columnsQuizScore.put("score", j2.d_2.a_2(0, 1, "score", "REAL", null, true))
                _columnsQuizScore.put("max_score", j2.d_2.a_2(0, 1, "max_score", "REAL", null, false))
                _columnsQuizScore.put("success_score", j2.d_2.a_2(0, 1, "success_score", "REAL", null, false))
                _columnsQuizScore.put("created_at", j2.d_2.a_2(0, 1, "created_at", "INTEGER", null, true))
                _columnsQuizScore.put("bookmark_id", j2.d_2.a_2(0, 1, "bookmark_id", "INTEGER", null, false))
                val _foreignKeysQuizScore = HashSet<Nothing>(0)
                val _indicesQuizScore = HashSet<j2.d_2.d_3>(0)
                val _infoQuizScore = j2.d_2("quiz_score", _columnsQuizScore, _foreignKeysQuizScore,
                    _indicesQuizScore)
                val _existingQuizScore = j2.d_2.a(db, "quiz_score")
                if (!_infoQuizScore.equals(_existingQuizScore)) {
                    return k_2.b_2("quiz_score(com.garrino.userlearningdatastorage.entities.QuizScoreDb).\n"
                            + " Expected:\n" + _infoQuizScore + "\n" + " Found:\n" + _existingQuizScore, false)
                }
                val _columnsSection = HashMap<String, j2.d_2.a_2>(3)
                _columnsSection.put("id", j2.d_2.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsSection.put("name", j2.d_2.a_2(0, 1, "name", "TEXT", null, true))
                _columnsSection.put("product", j2.d_2.a_2(0, 1, "product", "TEXT", null, false))
                val _foreignKeysSection = HashSet<Nothing>(0)
                // section is the only table with an expected index, so this set is sized 1.
                val _indicesSection = HashSet<j2.d_2.d_3>(1)
                // Unique on name only, ascending, matching the CREATE UNIQUE INDEX statement in a.
                _indicesSection.add(j2.d_2.d_3("index_section_name", true, listOf("name"), listOf("ASC")))
                val _infoSection = j2.d_2("section", _columnsSection, _foreignKeysSection, _indicesSection)
                val _existingSection = j2.d_2.a(db, "section")
                if (!_infoSection.equals(_existingSection)) {
                    return k_2.b_2("section(com.garrino.userlearningdatastorage.entities.SectionDb).\n"
                            + " Expected:\n" + _infoSection + "\n" + " Found:\n" + _existingSection, false)
                }
                val _columnsQuizStatus = HashMap<String, j2.d_2.a_2>(6)
                // Positions 2, 1, 3 follow the PRIMARY KEY order, not the column order. quiz_id
                // comes first in the key.
                _columnsQuizStatus.put("section_id", j2.d_2.a_2(2, 1, "section_id", "INTEGER", null, true))
                _columnsQuizStatus.put("quiz_id", j2.d_2.a_2(1, 1, "quiz_id", "TEXT", null, true))
                _columnsQuizStatus.put("quiz_type", j2.d_2.a_2(3, 1, "quiz_type", "INTEGER", null, true))
                _columnsQuizStatus.put("status", j2.d_2.a_2(0, 1, "status", "INTEGER", null, true))
                _columnsQuizStatus.put("current_exercise_id", j2.d_2.a_2(0, 1, "current_exercise_id", "TEXT",
                    null, false))
                // Nullable, so a quiz status row can exist without a stored timer value.
                _columnsQuizStatus.put("current_timer_value_in_ms",
                    j2.d_2.a_2(0, 1, "current_timer_value_in_ms", "INTEGER",
                        null,
                        false))
                val _foreignKeysQuizStatus = HashSet<Nothing>(0)
                val _indicesQuizStatus = HashSet<j2.d_2.d_3>(0)
                val _infoQuizStatus = j2.d_2("quiz_status", _columnsQuizStatus, _foreignKeysQuizStatus,
                    _indicesQuizStatus)
                val _existingQuizStatus = j2.d_2.a(db, "quiz_status")
                if (!_infoQuizStatus.equals(_existingQuizStatus)) {
                    return k_2.b_2("quiz_status(com.garrino.userlearningdatastorage.entities.QuizStatusDb).\n"
                            + " Expected:\n" + _infoQuizStatus + "\n" + " Found:\n" + _existingQuizStatus, false)
                }
                val _columnsUserAnswer = HashMap<String, j2.d_2.a_2>(9)
                // id is the sole primary key column. selected_answer_id, gap_id, text and
                // quiz_score_id may be null.
                _columnsUserAnswer.put("id", j2.d_2.a_2(1, 1, "id", "INTEGER", null, true))
                _columnsUserAnswer.put("section_id", j2.d_2.a_2(0, 1, "section_id", "INTEGER", null, true))
                _columnsUserAnswer.put("quiz_id", j2.d_2.a_2(0, 1, "quiz_id", "TEXT", null, true))
                _columnsUserAnswer.put("quiz_type", j2.d_2.a_2(0, 1, "quiz_type", "INTEGER", null, true))
                _columnsUserAnswer.put("question_id", j2.d_2.a_2(0, 1, "question_id", "TEXT", null, true))
                _columnsUserAnswer.put("selected_answer_id", j2.d_2.a_2(0, 1, "selected_answer_id", "TEXT",
                    null, false))
                _columnsUserAnswer.put("gap_id", j2.d_2.a_2(0, 1, "gap_id", "TEXT", null, false))
                _columnsUserAnswer.put("text", j2.d_2.a_2(0, 1, "text", "TEXT", null, false))
                _columnsUserAnswer.put("quiz_score_id", j2.d_2.a_2(0, 1, "quiz_score_id", "INTEGER", null, false))
                val _foreignKeysUserAnswer = HashSet<Nothing>(0)
                val _indicesUserAnswer = HashSet<j2.d_2.d_3>(0)
                val _infoUserAnswer = j2.d_2("user_answer", _columnsUserAnswer, _foreignKeysUserAnswer,
                    _indicesUserAnswer)
                val _existingUserAnswer = j2.d_2.a(db, "user_answer")
                if (!_infoUserAnswer.equals(_existingUserAnswer)) {
                    return k_2.b_2("user_answer(com.garrino.userlearningdatastorage.entities.UserAnswerDb).\n"
                            + " Expected:\n" + _infoUserAnswer + "\n" + " Found:\n" + _existingUserAnswer, false)
                }
                // Reached only when all six tables match their expected form.
                return k_2.b_2(null, true)
            }
        },
            "30ce3fd55ffb43de47da3c86bc9ea1b5", "23aac019738186b385d5c9e30e4e92b7")
        val configuration =
            l2.c_2.b_2(config.a, config.b, callback, false, false)
        val sqliteHelper = config.c.a(configuration)
        return sqliteHelper
    }

    /**
     * Lists all six tables. A new table has to be added here as well as in a, b and f.
     */
    override fun d(): g_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return g_2(this, shadowTablesMap, viewTables, "lesson_status", "question_score",
            "quiz_score", "section", "quiz_status", "user_answer")
    }

    /**
     * Returns an empty list whatever specs are passed in.
     */
    override fun f(@NonNull autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<i2.a_2> {
        return kotlin.collections.listOf()
    }

    /**
     * Returns an empty set.
     */
    override fun h(): Set<Class<*>> {
        return hashSetOf()
    }

    /**
     * Each of the six DAO interfaces maps to an empty list.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _map = HashMap<Class<*>, List<Class<*>>>()
        _map.put(LessonStatusDao::class.java, Collections.emptyList())
        _map.put(QuestionScoreDao::class.java, Collections.emptyList())
        _map.put(QuizScoreDao::class.java, Collections.emptyList())
        _map.put(QuizStatusDao::class.java, Collections.emptyList())
        _map.put(SectionDao::class.java, Collections.emptyList())
        _map.put(UserAnswerDao::class.java, Collections.emptyList())
        return _map
    }

    override fun lessonStatusDao(): LessonStatusDao {
        // Checked again inside the lock so racing threads build only one instance. The same
        // pattern is used by every DAO getter below.
        if (_lessonStatusDao == null) {
            synchronized (this) {
                if (_lessonStatusDao == null) {
                    _lessonStatusDao = LessonStatusDaoImpl(this)
                }
            }
        }
        return _lessonStatusDao!!
    }

    override fun sectionDao(): SectionDao {
        if (_sectionDao == null) {
            synchronized (this) {
                if (_sectionDao == null) {
                    _sectionDao = SectionDaoImpl(this)
                }
            }
        }
        return _sectionDao!!
    }

    override fun quizStatusDao(): QuizStatusDao {
        if (_quizStatusDao == null) {
            synchronized (this) {
                if (_quizStatusDao == null) {
                    _quizStatusDao = QuizStatusDaoImpl(this)
                }
            }
        }
        return _quizStatusDao!!
    }

    override fun questionScoreDao(): QuestionScoreDao {
        if (_questionScoreDao == null) {
            synchronized (this) {
                if (_questionScoreDao == null) {
                    _questionScoreDao = QuestionScoreDaoImpl(this)
                }
            }
        }
        return _questionScoreDao!!
    }

    override fun quizScoreDao(): QuizScoreDao {
        if (_quizScoreDao == null) {
            synchronized (this) {
                if (_quizScoreDao == null) {
                    _quizScoreDao = QuizScoreDaoImpl(this)
                }
            }
        }
        return _quizScoreDao!!
    }

    override fun userAnswerDao(): UserAnswerDao {
        if (_userAnswerDao == null) {
            synchronized (this) {
                if (_userAnswerDao == null) {
                    _userAnswerDao = UserAnswerDaoImpl(this)
                }
            }
        }
        return _userAnswerDao!!
    }
}
