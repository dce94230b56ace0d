package life.dots.database.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable
import java.util.Date

import life.dots.App
import life.dots.R

@Entity
class Folder : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var name: String = ""
    var displayOrder: Int = 0
    var archived: Boolean = false

    var color: Int = 0

    var createdAt: Date = Date()

    override fun toString(): String {
        return "Folder(id=$id, name='$name', displayOrder=$displayOrder, archived=$archived, color=$color, createdAt=$createdAt)"
    }

    /**
     * Unlike Dot, createdAt is part of equality here, so two otherwise identical folders created
     * at different times are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Folder

        if (id != other.id) return false
        if (name != other.name) return false
        if (displayOrder != other.displayOrder) return false
        if (archived != other.archived) return false
        if (color != other.color) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + displayOrder
        result = 31 * result + archived.hashCode()
        result = 31 * result + color
        result = 31 * result + createdAt.hashCode()
        return result
    }

    /**
     * These checks compare only the id, so a copy with the same negative id also counts as the
     * pseudo-folder.
     */
    fun isAll(): Boolean = id == ID_ALL
    fun isInbox(): Boolean = id == ID_INBOX
    fun isToday(): Boolean = id == ID_TODAY

    companion object {
        const val ID_ALL = -1L
        const val ID_INBOX = -2L
        const val ID_TODAY = -3L
        /**
         * These objects are built when the companion is first touched, and their names are read
         * through App.get() at that moment. The App instance must already be available before any
         * code reaches the companion.
         */
        val ALL = Folder().apply {
            id = ID_ALL
            name = App.get().getString(R.string.folder_all)
        }
        val INBOX = Folder().apply {
            id = ID_INBOX
            name = App.get().getString(R.string.folder_inbox)
        }
        val TODAY = Folder().apply {
            id = ID_TODAY
            name = App.get().getString(R.string.to_do_today)
        }
    }
}
