/*
 * Registers one Room database and each of its DAOs as Koin singletons. Every DAO definition
 * resolves the database singleton when first requested, so all DAOs share the same database
 * instance.
 */
package com.zenlalin.michelthomasapp.di.module

import androidx.room.Room
import com.zenlalin.michelthomasapp.data.MtRoomDatabase

import org.koin.core.module.Module

object DatabaseAppModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            // The untyped get() resolves the Context from Koin. If a schema version change has no
            // migration, fallbackToDestructiveMigration makes Room drop and recreate the tables,
            // losing the stored rows.
            Room.databaseBuilder(get(), MtRoomDatabase::class.java, "mt_database")
                .fallbackToDestructiveMigration()
                .build()
        }

        module.single { get<MtRoomDatabase>().remindersDao() }

        module.single { get<MtRoomDatabase>().userDao() }

        module.single { get<MtRoomDatabase>().languageDao() }

        module.single { get<MtRoomDatabase>().courseDao() }

        module.single { get<MtRoomDatabase>().audioDao() }

        module.single { get<MtRoomDatabase>().phraseDao() }

        module.single { get<MtRoomDatabase>().flashcardDao() }

        module.single { get<MtRoomDatabase>().courseSessionDao() }

        module.single { get<MtRoomDatabase>().faqDao() }
    }
}
