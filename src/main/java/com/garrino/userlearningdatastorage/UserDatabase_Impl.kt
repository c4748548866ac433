/*
 * Implements UserDatabase on Room at schema version 6. createOpenHelper gives RoomOpenHelper a
 * delegate that creates six tables and a unique index, drops them on destructive migration, and
 * validates each table against the live schema. onOpen stores the database in mDatabase and starts
 * an invalidation tracker over the same six tables. Each DAO accessor lazily builds one
 * implementation under the instance lock and caches it in a @Volatile field. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums. Auto-migrations and type
 * converters are declared empty.
 */
package com.garrino.userlearningdatastorage

import app.learning.storage.LessonStatusDao
import app.learning.storage.LessonStatusDaoImpl
import app.learning.storage.QuestionScoreDao
import app.learning.storage.QuestionScoreDao2 as QuestionScoreDaoImpl
import app.learning.storage.QuizScoreDao
import app.learning.storage.QuizScoreDaoImpl
import app.learning.storage.QuizStatusDao
import app.learning.storage.QuizStatusDaoImpl
import app.learning.storage.SectionDao
import app.learning.storage.SectionDaoImpl
import app.learning.storage.UserAnswerDao
import app.learning.storage.UserAnswerDaoImpl

import androidx.annotation.NonNull

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.query
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Collections

class UserDatabase_Impl : UserDatabase() {
    @Volatile
    @JvmField
    var _lessonStatusDao: LessonStatusDaoImpl? = null

    @Volatile
    @JvmField
    var _quizStatusDao: QuizStatusDaoImpl? = null

    /**
     * Its type, QuestionScoreDaoImpl, is the import alias under which QuestionScoreDao2 is used in
     * this file.
     */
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

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 6 is compared with the stored version to decide whether migrations run, and the
        // identity hash passed after the delegate must equal the one written into
        // room_master_table.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // One status row per lesson within a section: the key (lesson_id, section_id)
                // makes a second row for the same pair conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_status` (`lesson_id` TEXT NOT NULL, `section_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `last_bookmark_sync` INTEGER NOT NULL, `last_local_update` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `section_id`))")
                // AUTOINCREMENT keeps ids from being reused after deletes; exercise_id and
                // quiz_score_id may be null, and no foreign key makes the database check
                // quiz_score_id against quiz_score.id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `question_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `exercise_id` TEXT, `question_id` TEXT NOT NULL, `score` REAL NOT NULL, `quiz_score_id` INTEGER)")
                // score and created_at are required, while max_score, success_score and
                // bookmark_id may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `score` REAL NOT NULL, `max_score` REAL, `success_score` REAL, `created_at` INTEGER NOT NULL, `bookmark_id` INTEGER)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `product` TEXT)")
                // The unique index forbids two sections with the same name; validation below
                // expects exactly this index, so dropping or renaming it makes the open fail.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_section_name` ON `section` (`name`)")
                // The key order is quiz_id, section_id, quiz_type; validation gives them positions
                // 1, 2 and 3 to match, even though section_id is listed first among the columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_status` (`section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `current_exercise_id` TEXT, `current_timer_value_in_ms` INTEGER, PRIMARY KEY(`quiz_id`, `section_id`, `quiz_type`))")
                // Like question_score, each answer row has its own AUTOINCREMENT id and an
                // optional quiz_score_id; selected_answer_id, gap_id and text are all nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `quiz_type` INTEGER NOT NULL, `question_id` TEXT NOT NULL, `selected_answer_id` TEXT, `gap_id` TEXT, `text` TEXT, `quiz_score_id` INTEGER)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash stored in the fixed row is checked on later opens; if it differs from
                // the identity hash passed to RoomOpenHelper, the open is rejected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30ce3fd55ffb43de47da3c86bc9ea1b5')")
            }

            // Drops all six tables and then notifies callbacks; Room calls this when it recreates
            // the database instead of migrating it.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `lesson_status`")
                db.execSQL("DROP TABLE IF EXISTS `question_score`")
                db.execSQL("DROP TABLE IF EXISTS `quiz_score`")
                db.execSQL("DROP TABLE IF EXISTS `section`")
                db.execSQL("DROP TABLE IF EXISTS `quiz_status`")
                db.execSQL("DROP TABLE IF EXISTS `user_answer`")
                // mCallbacks stays null when no callback was registered, and the loop is then
                // skipped.
                val callbacks = this@UserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // Each callback is told about the destructive migration
                        (callbacks[i] as RoomDatabase.Callback).onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val callbacks = this@UserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        // Each callback is told about the creation
                        (callbacks[i] as RoomDatabase.Callback).onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set and the tracker initialised before user onOpen callbacks run,
                // so those callbacks already work against a tracked open database.
                this@UserDatabase_Impl.mDatabase = db
                this@UserDatabase_Impl.internalInitInvalidationTracker(db)
                val callbacks = this@UserDatabase_Impl.mCallbacks
                if (callbacks != null) {
                    for (i in 0 until callbacks.size) {
                        (callbacks[i] as RoomDatabase.Callback).onOpen(db)
                    }
                }
            }

            // Called before migrations; removes Room's FTS sync triggers so migrations start
            // without them, though this schema declares no FTS table.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Checks the six tables in creation order and returns at the first mismatch, so the
            // failure message names only that table and later tables are not inspected.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsLessonStatus = HashMap<String, TableInfo.Column>(5)
                // Key positions follow PRIMARY KEY(lesson_id, section_id): lesson_id is 1,
                // section_id is 2, and each column outside the key has 0.
                _columnsLessonStatus.put("lesson_id", TableInfo.Column("lesson_id", "TEXT", true, 1, null, 1))
                _columnsLessonStatus.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 2, null, 1))
                _columnsLessonStatus.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                _columnsLessonStatus.put("last_bookmark_sync", TableInfo.Column("last_bookmark_sync", "INTEGER", true,
                    0, null, 1))
                _columnsLessonStatus.put("last_local_update", TableInfo.Column("last_local_update", "INTEGER", true,
                    0, null, 1))
                val _foreignKeysLessonStatus = HashSet<Nothing>(0)
                val _indicesLessonStatus = HashSet<TableInfo.Index>(0)
                val _infoLessonStatus = TableInfo("lesson_status", _columnsLessonStatus, _foreignKeysLessonStatus,
                    _indicesLessonStatus)
                // TableInfo.read describes the on-disk table, and equals compares columns, foreign
                // keys and indices, so a missing or extra column, a changed type or changed
                // nullability each fail.
                val _existingLessonStatus = TableInfo.read(db, "lesson_status")
                if (!_infoLessonStatus.equals(_existingLessonStatus)) {
                    // The failure text puts the expected and found descriptions side by side so a
                    // migration that left the table wrong can be diagnosed.
                    return RoomOpenHelper.ValidationResult(false, "lesson_status(com.garrino.userlearningdatastorage.entities.LessonStatusDb).\n"
                            + " Expected:\n" + _infoLessonStatus + "\n" + " Found:\n" + _existingLessonStatus)
                }
                val _columnsQuestionScore = HashMap<String, TableInfo.Column>(8)
                // The AUTOINCREMENT id is the only key column, hence position 1.
                _columnsQuestionScore.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsQuestionScore.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 0, null, 1))
                _columnsQuestionScore.put("quiz_id", TableInfo.Column("quiz_id", "TEXT", true, 0, null, 1))
                _columnsQuestionScore.put("quiz_type", TableInfo.Column("quiz_type", "INTEGER", true, 0, null, 1))
                _columnsQuestionScore.put("exercise_id", TableInfo.Column("exercise_id", "TEXT", false, 0, null, 1))
                _columnsQuestionScore.put("question_id", TableInfo.Column("question_id", "TEXT", true, 0, null, 1))
                _columnsQuestionScore.put("score", TableInfo.Column("score", "REAL", true, 0, null, 1))
                _columnsQuestionScore.put("quiz_score_id", TableInfo.Column("quiz_score_id", "INTEGER", false, 0, null, 1))
                val _foreignKeysQuestionScore = HashSet<Nothing>(0)
                val _indicesQuestionScore = HashSet<TableInfo.Index>(0)
                val _infoQuestionScore = TableInfo("question_score", _columnsQuestionScore, _foreignKeysQuestionScore,
                    _indicesQuestionScore)
                val _existingQuestionScore = TableInfo.read(db, "question_score")
                if (!_infoQuestionScore.equals(_existingQuestionScore)) {
                    return RoomOpenHelper.ValidationResult(false, "question_score(com.garrino.userlearningdatastorage.entities.QuestionScoreDb).\n"
                            + " Expected:\n" + _infoQuestionScore + "\n" + " Found:\n" + _existingQuestionScore)
                }
                // Nine expected columns match the nine in the CREATE statement, and each notNull
                // flag here must track the NOT NULL flags there.
                val _columnsQuizScore = HashMap<String, TableInfo.Column>(9)
                _columnsQuizScore.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsQuizScore.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 0, null, 1))
                _columnsQuizScore.put("quiz_id", TableInfo.Column("quiz_id", "TEXT", true, 0, null, 1))
                _columnsQuizScore.put("quiz_type", TableInfo.Column("quiz_type", "INTEGER", true, 0, null, 1))
                _columnsQuizScore.put("score", TableInfo.Column("score", "REAL", true, 0, null, 1))
                _columnsQuizScore.put("max_score", TableInfo.Column("max_score", "REAL", false, 0, null, 1))
                _columnsQuizScore.put("success_score", TableInfo.Column("success_score", "REAL", false, 0, null, 1))
                _columnsQuizScore.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
                _columnsQuizScore.put("bookmark_id", TableInfo.Column("bookmark_id", "INTEGER", false, 0, null, 1))
                val _foreignKeysQuizScore = HashSet<Nothing>(0)
                val _indicesQuizScore = HashSet<TableInfo.Index>(0)
                val _infoQuizScore = TableInfo("quiz_score", _columnsQuizScore, _foreignKeysQuizScore,
                    _indicesQuizScore)
                val _existingQuizScore = TableInfo.read(db, "quiz_score")
                if (!_infoQuizScore.equals(_existingQuizScore)) {
                    return RoomOpenHelper.ValidationResult(false, "quiz_score(com.garrino.userlearningdatastorage.entities.QuizScoreDb).\n"
                            + " Expected:\n" + _infoQuizScore + "\n" + " Found:\n" + _existingQuizScore)
                }
                val _columnsSection = HashMap<String, TableInfo.Column>(3)
                _columnsSection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsSection.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsSection.put("product", TableInfo.Column("product", "TEXT", false, 0, null, 1))
                val _foreignKeysSection = HashSet<Nothing>(0)
                // section is the only table that expects an index; a missing index_section_name
                // makes validation fail.
                val _indicesSection = HashSet<TableInfo.Index>(1)
                // Describes index_section_name as unique over name in ascending order, the same as
                // the CREATE UNIQUE INDEX statement.
                _indicesSection.add(TableInfo.Index("index_section_name", true, listOf("name"), listOf("ASC")))
                val _infoSection = TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection)
                val _existingSection = TableInfo.read(db, "section")
                if (!_infoSection.equals(_existingSection)) {
                    return RoomOpenHelper.ValidationResult(false, "section(com.garrino.userlearningdatastorage.entities.SectionDb).\n"
                            + " Expected:\n" + _infoSection + "\n" + " Found:\n" + _existingSection)
                }
                val _columnsQuizStatus = HashMap<String, TableInfo.Column>(6)
                // Positions 2, 1 and 3 reproduce PRIMARY KEY(quiz_id, section_id, quiz_type), even
                // though the map is filled in column order.
                _columnsQuizStatus.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 2, null, 1))
                _columnsQuizStatus.put("quiz_id", TableInfo.Column("quiz_id", "TEXT", true, 1, null, 1))
                _columnsQuizStatus.put("quiz_type", TableInfo.Column("quiz_type", "INTEGER", true, 3, null, 1))
                _columnsQuizStatus.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                _columnsQuizStatus.put("current_exercise_id", TableInfo.Column("current_exercise_id", "TEXT", false,
                    0, null, 1))
                // Both current_ columns are expected nullable, matching the CREATE statement,
                // where neither carries NOT NULL.
                _columnsQuizStatus.put("current_timer_value_in_ms",
                    TableInfo.Column("current_timer_value_in_ms", "INTEGER", false,
                        0, null,
                        1))
                val _foreignKeysQuizStatus = HashSet<Nothing>(0)
                val _indicesQuizStatus = HashSet<TableInfo.Index>(0)
                val _infoQuizStatus = TableInfo("quiz_status", _columnsQuizStatus, _foreignKeysQuizStatus,
                    _indicesQuizStatus)
                val _existingQuizStatus = TableInfo.read(db, "quiz_status")
                if (!_infoQuizStatus.equals(_existingQuizStatus)) {
                    return RoomOpenHelper.ValidationResult(false, "quiz_status(com.garrino.userlearningdatastorage.entities.QuizStatusDb).\n"
                            + " Expected:\n" + _infoQuizStatus + "\n" + " Found:\n" + _existingQuizStatus)
                }
                // user_answer expects nine columns, and only id belongs to the key.
                val _columnsUserAnswer = HashMap<String, TableInfo.Column>(9)
                _columnsUserAnswer.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsUserAnswer.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 0, null, 1))
                _columnsUserAnswer.put("quiz_id", TableInfo.Column("quiz_id", "TEXT", true, 0, null, 1))
                _columnsUserAnswer.put("quiz_type", TableInfo.Column("quiz_type", "INTEGER", true, 0, null, 1))
                _columnsUserAnswer.put("question_id", TableInfo.Column("question_id", "TEXT", true, 0, null, 1))
                _columnsUserAnswer.put("selected_answer_id", TableInfo.Column("selected_answer_id", "TEXT", false,
                    0, null, 1))
                _columnsUserAnswer.put("gap_id", TableInfo.Column("gap_id", "TEXT", false, 0, null, 1))
                _columnsUserAnswer.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
                _columnsUserAnswer.put("quiz_score_id", TableInfo.Column("quiz_score_id", "INTEGER", false, 0, null, 1))
                val _foreignKeysUserAnswer = HashSet<Nothing>(0)
                val _indicesUserAnswer = HashSet<TableInfo.Index>(0)
                val _infoUserAnswer = TableInfo("user_answer", _columnsUserAnswer, _foreignKeysUserAnswer,
                    _indicesUserAnswer)
                val _existingUserAnswer = TableInfo.read(db, "user_answer")
                if (!_infoUserAnswer.equals(_existingUserAnswer)) {
                    return RoomOpenHelper.ValidationResult(false, "user_answer(com.garrino.userlearningdatastorage.entities.UserAnswerDb).\n"
                            + " Expected:\n" + _infoUserAnswer + "\n" + " Found:\n" + _existingUserAnswer)
                }
                // Reached only when all six tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        },
            "30ce3fd55ffb43de47da3c86bc9ea1b5", "23aac019738186b385d5c9e30e4e92b7")
        // The factory taken from config builds the real SQLite helper, so RoomOpenHelper receives
        // create, upgrade and open events through this callback.
        val configuration =
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false, false)
        val sqliteHelper = config.sqliteOpenHelperFactory.create(configuration)
        return sqliteHelper
    }

    /**
     * Throws on the main thread; the six deletes share one transaction, so if any of them throws,
     * endTransaction rolls all of them back.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Tables are emptied, not dropped, and DELETE leaves the AUTOINCREMENT counters in
            // sqlite_sequence untouched, so new ids continue above the old ones.
            _db.execSQL("DELETE FROM `lesson_status`")
            _db.execSQL("DELETE FROM `question_score`")
            _db.execSQL("DELETE FROM `quiz_score`")
            _db.execSQL("DELETE FROM `section`")
            _db.execSQL("DELETE FROM `quiz_status`")
            _db.execSQL("DELETE FROM `user_answer`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally even after a failed delete, closing the cursor at once and flushing
            // write-ahead log content into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lists the six tables the tracker watches; with no shadow tables or views declared, a table
     * missing from this list would never notify observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "lesson_status", "question_score",
            "quiz_score", "section", "quiz_status", "user_answer")
    }

    /**
     * No automatic migrations are declared, so the spec map is ignored and schema changes depend
     * on migrations supplied in config.
     */
    override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return kotlin.collections.listOf()
    }

    /**
     * No AutoMigrationSpec classes are required because the migration list above is empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return hashSetOf()
    }

    /**
     * Every DAO maps to an empty list, so none of them requires a type converter for Room to
     * check.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _map = HashMap<Class<*>, List<Class<*>>>()
        _map.put(LessonStatusDao::class.java, Collections.emptyList())
        _map.put(QuestionScoreDao::class.java, Collections.emptyList())
        _map.put(QuizScoreDao::class.java, Collections.emptyList())
        _map.put(QuizStatusDao::class.java, Collections.emptyList())
        _map.put(SectionDao::class.java, Collections.emptyList())
        _map.put(UserAnswerDao::class.java, Collections.emptyList())
        return _map
    }

    /**
     * The field holds LessonStatusDaoImpl, but callers see only the LessonStatusDao interface; the
     * double check avoids the lock once the instance exists.
     */
    override fun lessonStatusDao(): LessonStatusDao {
        if (_lessonStatusDao == null) {
            // All six accessors lock on this, so first-time creation of one DAO briefly blocks
            // first-time creation of any other.
            synchronized (this) {
                if (_lessonStatusDao == null) {
                    _lessonStatusDao = LessonStatusDaoImpl(this)
                }
            }
        }
        // Non-null here because either branch above leaves the field assigned.
        return _lessonStatusDao!!
    }

    /**
     * Builds SectionDaoImpl at most once per database instance; later calls return the same object
     * without locking.
     */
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

    /**
     * Returns one QuizStatusDaoImpl shared by every caller of this database.
     */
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

    /**
     * Builds QuestionScoreDaoImpl, the alias for QuestionScoreDao2, once and returns it as
     * QuestionScoreDao.
     */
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

    /**
     * Creates the single QuizScoreDaoImpl on the first call, passing this database to its
     * constructor.
     */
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

    /**
     * The last of the six lazy accessors; UserAnswerDaoImpl is constructed with this database on
     * the first call only.
     */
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
