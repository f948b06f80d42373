/*
 * Builds the app's SQLDelight database. One class passes a single SqlDriver to seventeen generated
 * query objects, exposes them through ClubServices, and inherits suspending transactions from
 * SuspendingTransacterImpl over that same driver. Its nested Schema creates seventeen tables and
 * one index at version 1, running each DDL statement in order and awaiting it before issuing the
 * next. Migration walks the AfterVersion callbacks it is given in ascending order: it steps the
 * schema up to each callback's version, runs that callback, then carries on to the target version.
 */
package app.database

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.club.model.ClubServices
import app.lesson.data.ActivityDetailQueries
import app.lesson.data.ActivityMachineQueries
import app.profile2.ContractQueries
import app.lesson.data.LessonQueries
import app.profile2.ProfileOptionQueries
import app.lesson.data.UtilisationPredictionQueries
import app.profile2.ProfileSectionQueries
import app.venue.specialist.SpecialistTagQueries
import app.profile2.UserProfileQueries
import app.venue.specialist.VenueCrowdDataQueries
import app.venue.specialist.VenueDetailQueries
import app.lesson.data.ActivityEquipmentQueries
import app.lesson.data.ChildAgeQueries
import app.lesson.data.PopularLessonQueries
import app.venue.specialist.SpecialistLocationQueries
import app.venue.specialist.SpecialistQueries
import app.venue.specialist.VenueQueries

/**
 * The driver is a plain constructor parameter: it goes to the transacter base and to every query
 * object but is not kept as a field here.
 */
internal class AppDatabaseImpl(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver), ClubServices {
    /**
     * Every repository property is built eagerly from the same driver when the class is
     * constructed; the declared type, not the property name, decides which table's queries each
     * one reaches.
     */
    public override val activityRepository: ContractQueries =
        ContractQueries(driver)
    public override val authRepository: ProfileOptionQueries =
        ProfileOptionQueries(driver)
    public override val bookingRepository: ActivityDetailQueries =
        ActivityDetailQueries(driver)
    public override val checkInRepository: ActivityMachineQueries =
        ActivityMachineQueries(driver)
    public override val contractRepository: SpecialistTagQueries =
        SpecialistTagQueries(driver)
    public override val equipmentRepository: LessonQueries =
        LessonQueries(driver)
    public override val lessonRepository: VenueDetailQueries =
        VenueDetailQueries(driver)
    public override val membershipRepository: VenueCrowdDataQueries =
        VenueCrowdDataQueries(driver)
    public override val notificationRepository: UserProfileQueries =
        UserProfileQueries(driver)
    public override val profileRepository: ActivityEquipmentQueries =
        ActivityEquipmentQueries(driver)
    public override val specialistRepository: PopularLessonQueries =
        PopularLessonQueries(driver)
    public override val venueRepository: SpecialistLocationQueries =
        SpecialistLocationQueries(driver)
    public override val paymentRepository: ProfileSectionQueries =
        ProfileSectionQueries(driver)
    public override val scheduleRepository: UtilisationPredictionQueries =
        UtilisationPredictionQueries(driver)
    public override val settingsRepository: SpecialistQueries =
        SpecialistQueries(driver)
    public override val trackingRepository: ChildAgeQueries =
        ChildAgeQueries(driver)
    public override val userRepository: VenueQueries =
        VenueQueries(driver)

    /**
     * Create and migrate return AsyncValue results, so asynchronous drivers can await them; both
     * work only on the driver passed in.
     */
    public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
        // Create builds this version directly, so a fresh database needs no migrate call
        // afterwards.
        public override val version: Long
            get() = 1

        // Each statement is awaited before the next is issued, so tables appear in the listed
        // order and a statement that throws stops the rest; every referenced table is created
        // before the tables whose foreign keys point at it.
        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
            // A null identifier means the statement is not cached, and 0 means no parameters are
            // bound; trimMargin strips everything up to each leading pipe. Flags are INTEGER
            // columns whose CHECK clauses reject anything but 0 or 1, so inserting isCheckedIn = 2
            // fails; hasYanga defaults to 0 when omitted.
            driver.execute(
                null,
                """
    |CREATE TABLE user_profile (
    |    membershipNumber        TEXT                    NOT NULL  PRIMARY KEY,
    |    firstName               TEXT                    NOT NULL,
    |    namePrefix              TEXT                    NOT NULL,
    |    surname                 TEXT                    NOT NULL,
    |    phone                   TEXT                    NOT NULL,
    |    email                   TEXT,
    |    emailStatus             TEXT,
    |    emailUrl                TEXT,
    |    cardNumber              TEXT                    NOT NULL,
    |    homeVenueId             TEXT,
    |    preferredVenueId        TEXT,
    |    isCheckedIn             INTEGER                 NOT NULL,
    |    showYangaBanner         INTEGER                 NOT NULL,
    |    showEvriBexBanner  INTEGER                 NOT NULL,
    |    isDayPassUser           INTEGER                 NOT NULL,
    |    hasGroupLessons         INTEGER                 NOT NULL,
    |    workoutSeriesAreEnabled INTEGER                 NOT NULL,
    |    weeklyGoal              INTEGER,
    |    emailVerifiedAt         INTEGER DEFAULT NULL,
    |    hasYanga                INTEGER DEFAULT 0       NOT NULL,
    |    CHECK (hasGroupLessons = 0 OR hasGroupLessons = 1),
    |    CHECK (isCheckedIn = 0 OR isCheckedIn = 1),
    |    CHECK (isDayPassUser = 0 OR isDayPassUser = 1),
    |    CHECK (showEvriBexBanner = 0 OR showEvriBexBanner = 1),
    |    CHECK (showYangaBanner = 0 OR showYangaBanner = 1),
    |    CHECK (workoutSeriesAreEnabled = 0 OR workoutSeriesAreEnabled = 1)
    |)
                """.trimMargin(),
                0
            ).await()
            

            // Contracts belong to a profile through membershipNumber; when foreign keys are
            // enforced on the connection, deleting that profile deletes its contracts.
            driver.execute(null, """
    |CREATE TABLE contract (
    |    id               TEXT    NOT NULL   PRIMARY KEY,
    |    membershipNumber TEXT    NOT NULL,
    |    name             TEXT    NOT NULL,
    |    startDate        TEXT    NOT NULL,
    |    endDate          TEXT,
    |    paymentPeriod    TEXT    NOT NULL,
    |    status           TEXT    NOT NULL,
    |    FOREIGN KEY (membershipNumber) REFERENCES user_profile(membershipNumber) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            // Sections are keyed by type, which profile_option.section refers to; orderingIndex is
            // not unique.
            driver.execute(null, """
    |CREATE TABLE profile_section (
    |    type          TEXT    NOT NULL  PRIMARY KEY,
    |    title         TEXT    NOT NULL,
    |    orderingIndex INTEGER NOT NULL
    |)
            """.trimMargin(), 0).await()

            // Options are keyed by title, so two options with the same title clash even in
            // different sections; isInternal may be NULL, 0 or 1.
            driver.execute(null, """
    |CREATE TABLE profile_option (
    |    title           TEXT    NOT NULL    PRIMARY KEY,
    |    section         TEXT    NOT NULL,
    |    orderingIndex   INTEGER NOT NULL,
    |    icon            TEXT    NOT NULL,
    |    type            TEXT,
    |    url             TEXT,
    |    isInternal      INTEGER,
    |    FOREIGN KEY (section) REFERENCES profile_section(type) ON DELETE CASCADE,
    |    CHECK (isInternal IS NULL OR isInternal = 0 OR isInternal = 1)
    |)
            """.trimMargin(), 0).await()

            // venue has no child tables; its isFavorite flag is indexed at the end of create.
            driver.execute(null, """
    |CREATE TABLE venue (
    |    id                   TEXT    NOT NULL   PRIMARY KEY,
    |    name                 TEXT    NOT NULL,
    |    phoneNumber          TEXT DEFAULT NULL,
    |    isFavorite           INTEGER NOT NULL,
    |    isDisabled           INTEGER NOT NULL,
    |    disabledMessageTitle TEXT DEFAULT NULL,
    |    disabledMessageBody  TEXT DEFAULT NULL,
    |    disabledWebsiteUrl   TEXT DEFAULT NULL,
    |    CHECK (isFavorite = 1 OR isFavorite = 0),
    |    CHECK (isDisabled = 1 OR isDisabled = 0)
    |)
            """.trimMargin(), 0).await()

            // venue_detail is a separate table from venue and is the parent of venue_crowd_data
            // rows.
            driver.execute(null, """
    |CREATE TABLE venue_detail (
    |    id              TEXT    NOT NULL    PRIMARY KEY,
    |    name            TEXT    NOT NULL,
    |    imageUrl        TEXT    NOT NULL,
    |    isOpen          INTEGER NOT NULL,
    |    currentStatus   TEXT    NOT NULL,
    |    utilizationNow  TEXT,
    |    openTime        TEXT NOT NULL,
    |    CHECK (isOpen = 1 OR isOpen = 0)
    |)
            """.trimMargin(), 0).await()

            // AUTOINCREMENT keeps the ids of deleted rows from being reused; utilisation may be
            // NULL, and rows go with their venue_detail row on delete.
            driver.execute(null, """
    |CREATE TABLE venue_crowd_data(
    |    id          INTEGER NOT NULL    PRIMARY KEY AUTOINCREMENT,
    |    hour        INTEGER NOT NULL,
    |    utilisation INTEGER,
    |    venueId     TEXT    NOT NULL,
    |    FOREIGN KEY (venueId) REFERENCES venue_detail(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            // specialist.venueId has no foreign key, so specialists are not removed along with any
            // venue row.
            driver.execute(null, """
    |CREATE TABLE specialist (
    |    id       TEXT NOT NULL  PRIMARY KEY,
    |    name     TEXT NOT NULL,
    |    role     TEXT NOT NULL,
    |    imageUrl TEXT,
    |    quote    TEXT NOT NULL,
    |    info     TEXT NOT NULL,
    |    venueId  TEXT NOT NULL
    |)
            """.trimMargin(), 0).await()

            // Locations, like the tags in the next table, form a one-to-many list per specialist
            // and are removed with it through the cascade.
            driver.execute(null, """
    |CREATE TABLE specialist_location (
    |    id           INTEGER NOT NULL   PRIMARY KEY AUTOINCREMENT,
    |    location     TEXT    NOT NULL,
    |    specialistId TEXT    NOT NULL,
    |    FOREIGN KEY (specialistId) REFERENCES specialist(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            driver.execute(null, """
    |CREATE TABLE specialist_tag (
    |    id           INTEGER NOT NULL   PRIMARY KEY AUTOINCREMENT,
    |    tag          TEXT    NOT NULL,
    |    specialistId TEXT    NOT NULL,
    |    FOREIGN KEY (specialistId) REFERENCES specialist(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            // venueId and activityDetailsId are plain values without foreign keys; isBooked is the
            // only flag with a CHECK in this table.
            driver.execute(null, """
    |CREATE TABLE lesson (
    |    id                     TEXT    NOT NULL PRIMARY KEY,
    |    subtitle               TEXT,
    |    venueId                TEXT    NOT NULL,
    |    startTime              INTEGER NOT NULL,
    |    durationInSeconds      INTEGER NOT NULL,
    |    instructor             TEXT    NOT NULL,
    |    activityDetailsId      TEXT    NOT NULL,
    |    status                 TEXT,
    |    type                   TEXT    NOT NULL,
    |    typeIconUrl            TEXT,
    |    typeBiggerIconUrl      TEXT,
    |    typeLabel              TEXT,
    |    availableSpots         INTEGER NOT NULL,
    |    totalSpots             INTEGER NOT NULL,
    |    availabilityPercentage INTEGER NOT NULL,
    |    availabilityText       TEXT    NOT NULL,
    |    roomName               TEXT,
    |    checkInTimeStart       INTEGER,
    |    checkInTimeEnd         INTEGER,
    |    houseRulesUrl          TEXT,
    |    openFrom               INTEGER,
    |    closesAt               INTEGER,
    |    isBooked               INTEGER NOT NULL,
    |    CHECK (isBooked = 1 OR isBooked = 0)
    |)
            """.trimMargin(), 0).await()

            // child_age and utilisation_prediction both hang off lesson and are deleted along with
            // it.
            driver.execute(null, """
    |CREATE TABLE child_age (
    |    id       INTEGER NOT NULL   PRIMARY KEY AUTOINCREMENT,
    |    age      INTEGER NOT NULL,
    |    lessonId TEXT    NOT NULL,
    |    FOREIGN KEY (lessonId) REFERENCES lesson(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            driver.execute(null, """
    |CREATE TABLE utilisation_prediction (
    |    id          INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    |    time        INTEGER NOT NULL,
    |    utilisation INTEGER,
    |    lessonId    TEXT    NOT NULL,
    |    FOREIGN KEY (lessonId) REFERENCES lesson(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            // popular_lesson only stores lesson ids and has no foreign key, so its rows stay when
            // a lesson is deleted.
            driver.execute(null, """
    |CREATE TABLE popular_lesson (
    |    id       INTEGER NOT NULL   PRIMARY KEY AUTOINCREMENT,
    |    lessonId TEXT    NOT NULL
    |)
            """.trimMargin(), 0).await()

            // Parent of activity_equipment and activity_machine; category and categoryType may be
            // NULL, while the sub-category and proficiency fields may not.
            driver.execute(null, """
    |CREATE TABLE activity_detail (
    |    id              TEXT NOT NULL   PRIMARY KEY,
    |    name            TEXT NOT NULL,
    |    description     TEXT,
    |    imageUrl        TEXT NOT NULL,
    |    category        TEXT,
    |    categoryType    TEXT,
    |    subCategory     TEXT NOT NULL,
    |    subCategoryType TEXT NOT NULL,
    |    proficiency     TEXT NOT NULL
    |)
            """.trimMargin(), 0).await()

            // Equipment and machine rows share one shape, and both are deleted with their
            // activity_detail row.
            driver.execute(null, """
    |CREATE TABLE activity_equipment (
    |    id         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    |    name       TEXT    NOT NULL,
    |    activityId TEXT    NOT NULL,
    |    FOREIGN KEY (activityId) REFERENCES activity_detail(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            driver.execute(null, """
    |CREATE TABLE activity_machine (
    |    id         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    |    name       TEXT    NOT NULL,
    |    activityId TEXT    NOT NULL,
    |    FOREIGN KEY (activityId) REFERENCES activity_detail(id) ON DELETE CASCADE
    |)
            """.trimMargin(), 0).await()

            // Indexes isFavorite so that queries filtering venues on that flag can use the index
            // instead of scanning the table.
            driver.execute(null, """
    |CREATE INDEX favorite_venue
    |ON venue(isFavorite)
            """.trimMargin(), 0).await()
        }

        /**
         * @see [SqlSchema.migrate]
         */
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
            // lastVersion holds the version the schema has reached; each step starts from it.
            var lastVersion = oldVersion
            // Example: oldVersion 1, newVersion 4, callbacks after 3, 1 and 5. The filter keeps 1
            // and 3, because 5 is not below 4, and the sort orders them 1, 3. Step one migrates 1
            // to 2 and runs callback 1; step two migrates 2 to 4 and runs callback 3. lastVersion
            // ends at 4, so no final step runs.
            callbacks
                .filter {
                    // The filter runs on the whole list before any step, so the range is checked
                    // against oldVersion; a callback at newVersion or above, or below oldVersion,
                    // is dropped.
                    it.afterVersion in lastVersion..<newVersion
                }
                .sortedWith(
                    Comparator { o1, o2 ->
                        compareValues(o1.afterVersion, o2.afterVersion)
                    }
                )
                .forEach { callback ->
                    migrateDriver(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1).await()
                    // The callback runs only once the schema has reached afterVersion + 1.
                    callback.block(driver)
                    // The sort is stable, so callbacks with the same afterVersion keep their
                    // passed order; the second one then migrates from a version to itself.
                    lastVersion = callback.afterVersion + 1
                }

            // Covers the versions after the last callback, or the whole range when no callback
            // matched.
            if (lastVersion < newVersion) {
                migrateDriver(driver, oldVersion = lastVersion, newVersion = newVersion).await()
            }
        }

        private fun migrateDriver(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
        ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
        }
    }
}
