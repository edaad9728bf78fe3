/*
 * Models the user start-up payload: a plain class of account, live-stream and domain settings,
 * with email held as Compose state so UI that reads it updates after updateEmail. Its nested
 * MenuConfig groups optional menu descriptors, each a Parcelable data class written and read by
 * hand. Every writeToParcel is mirrored field for field by its CREATOR.createFromParcel, so both
 * sides must change together. Nullable lists go out as a 0/1 presence int, then a size, then each
 * element through its own writer; non-null lists skip the flag. The bindEmail extension at the end
 * reports whether a non-empty email is held.
 */
package com.landefen.middleware.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.landefen.utils.model.DressUpStoreData

/**
 * UserStartData itself is not Parcelable; only the nested menu types are. The last constructor
 * parameter, email, is not a property: it only seeds the observable email state below.
 */
class UserStartData(
    val avatar: String,
    val domain: String,
    val file_domain: String,
    val first_room: String?,
    val gender: Int,
    val live_bitrate: Int?,
    val live_fps: Int?,
    val live_resolution: Int?,
    val menu_config: MenuConfig?,
    val min_live_bitrate: Int?,
    val room_ann: String?,
    val show_event: Int?,
    val white_domain: List<String>?,
    val nickname: String,
    val noble_server_domain: String,
    val status: String,
    val tls_app_id: Int,
    val tls_biz_id: Int,
    val tls_sdk_app_id: Int,
    val tls_sign: String,
    val uid: String,
    val is_cn: Int?,

    val fav_count: Int,
    val follow_count: Int,
    val friend_count: Int,

    val height: Int,
    val weight: Int,

    val region: String,
    val job: String,

    val bean: Int,
    val noble_level: String,
    email: String,
) {


    /**
     * Backed by Compose snapshot state, so composables that read email recompose when it is
     * reassigned. Equality and toString are not generated here, since this is not a data class.
     */
    var email by mutableStateOf(email)

    /**
     * Goes through the state delegate, so this is the path that notifies observing UI of the new
     * address.
     */
    fun updateEmail(email: String) {
        this.email = email
    }
    /**
     * Every menu slot is nullable, so a payload may omit any of them. star_rank_menu reuses the
     * InRoomRankMenu shape. MenuConfig itself is not Parcelable, only its members are.
     */
    data class MenuConfig(
        val dynamic_menu: DynamicMenu?,
        val rank_menu: RankMenu?,
        val gift_menu: GiftMenu?,
        val in_room_rank_menu: InRoomRankMenu?,
        val index_menu: IndexMenu?,
        val live_menu: LiveMenu?,
        val room_menu: RoomMenu?,
        val star_rank_menu: InRoomRankMenu?,
    ) {

        /**
         * Same wire layout as LiveMenu and RoomMenu: first, then the optional RoomMenuTypeData
         * list.
         */
        data class DynamicMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?,
        ) : Parcelable {

            /**
             * Zero means no file descriptors are carried, which holds for every type in this file.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                // Example: first=2 with two entries writes 2, 1, 2, then each entry's name and
                // type; with menu=null it writes only 2, 0.
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }


            /**
             * A companion named CREATOR becomes the static CREATOR field that the platform looks
             * up to rebuild this type.
             */
            companion object CREATOR : Parcelable.Creator<DynamicMenu> {
                override fun createFromParcel(parcel: Parcel): DynamicMenu {
                    val first = parcel.readInt()

                    // Any flag other than 0 is taken as a list being present, so the next int must
                    // be the size.
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        // The MutableList initializer runs once per index in order, so each call
                        // consumes exactly one element's bytes from the parcel in sequence.
                        MutableList(size) {
                            RoomMenuTypeData.CREATOR.createFromParcel(parcel)
                        }
                    }
                    return DynamicMenu(first, menu)
                }

                /**
                 * Used by the platform when it needs a typed array of this class. The slots start
                 * null.
                 */
                override fun newArray(size: Int): Array<DynamicMenu?> = arrayOfNulls(size)
            }
        }

        /**
         * Same outer layout as the other menus, but its entries are GiftMenuData, which carry
         * nested gift lists.
         */
        data class GiftMenu(
            val first: Int,
            val menu: List<GiftMenuData>?,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }


            /**
             * Unlike the other entries, the gift items are written with Java serialization rather
             * than as Parcelables.
             */
            data class GiftMenuData(
                val name: String,
                val type: String,
                val first_gift: Int?,
                val select: Int?,
                val gift: List<DressUpStoreData>?,
                val action: String?,
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(name)
                    dest.writeString(type)

                    // Each nullable Int gets its own presence flag. For example, first_gift=null
                    // and select=3 writes 0, then 1, 3.
                    if (first_gift == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(first_gift)
                    }
                    if (select == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(select)
                    }
                    if (gift == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(gift.size)
                        // Each DressUpStoreData goes through writeSerializable, so it must be
                        // serializable, and the reader casts each item back.
                        gift.forEach { dest.writeSerializable(it) }
                    }

                    // writeString can carry null itself, so action needs no presence flag.
                    dest.writeString(action)
                }


                companion object CREATOR : Parcelable.Creator<GiftMenuData> {
                    override fun createFromParcel(parcel: Parcel): GiftMenuData {
                        // The double-bang operator throws if a null string was read, so name and
                        // type must always be written non-null.
                        val name = parcel.readString()!!
                        val type = parcel.readString()!!
                        // The flag is read first and the value only when the flag is non-zero,
                        // matching the writer's order.
                        val first_gift = if (parcel.readInt() == 0) null else parcel.readInt()
                        val select = if (parcel.readInt() == 0) null else parcel.readInt()
                        val gift = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // 读取列表
                            val size = parcel.readInt()
                            MutableList(size) {
                                // The cast throws ClassCastException if the serialized object is
                                // not a DressUpStoreData.
                                parcel.readSerializable() as DressUpStoreData
                            }
                        }
                        // Read last because the writer puts action after the gift list. Reordering
                        // either side would shift every later read.
                        val action = parcel.readString()
                        return GiftMenuData(name, type, first_gift, select, gift, action)
                    }

                    override fun newArray(size: Int): Array<GiftMenuData?> = arrayOfNulls(size)
                }

            }

            companion object CREATOR : Parcelable.Creator<GiftMenu> {



                override fun createFromParcel(parcel: Parcel): GiftMenu {
                    val first = parcel.readInt()
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        MutableList(size) {
                            // Each nested entry is decoded in place from the same parcel,
                            // consuming its name, type, flags, gifts and action in turn.
                            GiftMenuData.CREATOR.createFromParcel(parcel)
                        }
                    }

                    return GiftMenu(first, menu)
                }

                override fun newArray(size: Int): Array<GiftMenu?> = arrayOfNulls(size)
            }
        }

        /**
         * Also the shape of MenuConfig.star_rank_menu. Its optional list holds entries that each
         * carry a non-null submenu.
         */
        data class InRoomRankMenu(
            val first: Int,
            val menu: List<InRoomRankMenuData>?,
        ) : Parcelable {

            override fun describeContents(): Int = 0


            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }

            /**
             * The menu list here is non-null, so it is written as a bare size with no presence
             * flag.
             */
            data class InRoomRankMenuData(
                val first: Int,
                val label: String,
                val menu: List<InRoomRankMenuItemData>,
                val type: String,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(first)
                    dest.writeString(label)
                    // Example: label "a" with three items writes first, "a", 3, the three items,
                    // then type. The type goes after the list, and the reader follows the same
                    // order.
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                    dest.writeString(type)

                }

                /**
                 * Leaf entry with three non-null strings, written and read in label, link, type
                 * order.
                 */
                data class InRoomRankMenuItemData(
                    val label: String,
                    val link: String,
                    val type: String,
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(label)
                        dest.writeString(link)
                        dest.writeString(type)
                    }

                    companion object CREATOR : Parcelable.Creator<InRoomRankMenuItemData> {
                        override fun createFromParcel(parcel: Parcel): InRoomRankMenuItemData {
                            // All three are read before construction, and any null makes the
                            // double-bang operator throw.
                            val label = parcel.readString()
                            val link = parcel.readString()
                            val type = parcel.readString()
                            return InRoomRankMenuItemData(
                                label!!,
                                link!!,
                                type!!
                            )
                        }

                        override fun newArray(size: Int): Array<InRoomRankMenuItemData?> =
                            arrayOfNulls(size)
                    }
                }

                companion object CREATOR : Parcelable.Creator<InRoomRankMenuData> {
                    override fun createFromParcel(parcel: Parcel): InRoomRankMenuData {
                        val first = parcel.readInt()
                        val label = parcel.readString()
                        // The size is read directly, since the writer emits no flag for this
                        // non-null list.
                        val size = parcel.readInt()
                        val menu = MutableList(size) {
                            InRoomRankMenuItemData.CREATOR.createFromParcel(parcel)
                        }
                        // type comes after the list's items, matching the writer.
                        val type = parcel.readString()
                        return InRoomRankMenuData(first, label!!, menu, type!!)
                    }

                    override fun newArray(size: Int): Array<InRoomRankMenuData?> = arrayOfNulls(size)
                }
            }

            companion object CREATOR : Parcelable.Creator<InRoomRankMenu> {
                override fun createFromParcel(parcel: Parcel): InRoomRankMenu {
                    val first = parcel.readInt()
                    // A 0 flag yields a null menu. Otherwise the size and that many
                    // InRoomRankMenuData entries follow.
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        MutableList(size) {
                            InRoomRankMenuData.CREATOR.createFromParcel(parcel)
                        }
                    }

                    return InRoomRankMenu(first, menu)
                }

                override fun newArray(size: Int): Array<InRoomRankMenu?> = arrayOfNulls(size)
            }
        }

        /**
         * Unlike its siblings, the menu here is non-null, so its layout is first, size, then the
         * entries, with no flag.
         */
        data class IndexMenu(
            val first: Int,
            val menu: List<IndexMenuData>,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                dest.writeInt(menu.size)
                menu.forEach { it.writeToParcel(dest, flags) }
            }

            data class IndexMenuData(
                val label: String,
                val type: String,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(label)
                    dest.writeString(type)
                }

                companion object CREATOR : Parcelable.Creator<IndexMenuData> {
                    override fun createFromParcel(parcel: Parcel): IndexMenuData {
                        val label = parcel.readString()
                        val type = parcel.readString()
                        return IndexMenuData(label!!, type!!)
                    }

                    override fun newArray(size: Int): Array<IndexMenuData?> = arrayOfNulls(size)
                }


            }

            companion object CREATOR : Parcelable.Creator<IndexMenu> {
                override fun createFromParcel(parcel: Parcel): IndexMenu {
                    val first = parcel.readInt()
                    // No flag is expected before the size. A parcel written by a flag-using menu
                    // would be misread here.
                    val size = parcel.readInt()
                    val menu = MutableList(size) {
                        IndexMenuData.CREATOR.createFromParcel(parcel)
                    }

                    return IndexMenu(first, menu)

                }

                override fun newArray(size: Int): Array<IndexMenu?> = arrayOfNulls(size)
            }
        }

        /**
         * Identical layout to DynamicMenu and RoomMenu, sharing RoomMenuTypeData entries.
         */
        data class LiveMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {

                dest.writeInt(first)
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }


            companion object CREATOR : Parcelable.Creator<LiveMenu> {
                override fun createFromParcel(parcel: Parcel): LiveMenu {
                    val first = parcel.readInt()
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        MutableList(size) {
                            RoomMenuTypeData.CREATOR.createFromParcel(parcel)
                        }
                    }
                    return LiveMenu(first, menu)
                }

                override fun newArray(size: Int): Array<LiveMenu?> = arrayOfNulls(size)
            }
        }

        /**
         * Optional list of label/type pairs, using the same flag-size-entries layout.
         */
        data class RankMenu(
            val first: Int,
            val menu: List<RankMenuData>?,
        ) : Parcelable {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Two non-null strings, written label then type. The reader's double-bang operator
             * rejects nulls.
             */
            data class RankMenuData(
                val label: String,
                val type: String,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(label)
                    dest.writeString(type)
                }

                companion object CREATOR : Parcelable.Creator<RankMenuData> {
                    override fun createFromParcel(parcel: Parcel): RankMenuData {
                        val label = parcel.readString()
                        val type = parcel.readString()
                        return RankMenuData(label!!, type!!)
                    }

                    override fun newArray(size: Int): Array<RankMenuData?> = arrayOfNulls(size)
                }

            }

            companion object CREATOR : Parcelable.Creator<RankMenu> {
                /**
                 * Decoding mirrors writeToParcel: first, then the flag, then the size and entries
                 * only when the flag is non-zero.
                 */
                override fun createFromParcel(parcel: Parcel): RankMenu {
                    val first = parcel.readInt()
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        MutableList(size) {
                            RankMenuData.CREATOR.createFromParcel(parcel)
                        }
                    }
                    return RankMenu(first, menu)
                }

                override fun newArray(size: Int): Array<RankMenu?> = arrayOfNulls(size)
            }

        }

        /**
         * Third user of RoomMenuTypeData with the flagged optional list.
         */
        data class RoomMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(first)
                if (menu == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(menu.size)
                    menu.forEach { it.writeToParcel(dest, flags) }
                }
            }


            companion object CREATOR : Parcelable.Creator<RoomMenu> {
                override fun createFromParcel(parcel: Parcel): RoomMenu {
                    val first = parcel.readInt()
                    val menu = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // 读取列表
                        val size = parcel.readInt()
                        MutableList(size) {
                            RoomMenuTypeData.CREATOR.createFromParcel(parcel)
                        }
                    }
                    return RoomMenu(first, menu)
                }

                override fun newArray(size: Int): Array<RoomMenu?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared at UserStartData level so DynamicMenu, LiveMenu and RoomMenu can all share it.
     */
    data class RoomMenuTypeData(val name: String, val type: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(type)
        }

        companion object CREATOR : Parcelable.Creator<RoomMenuTypeData> {

            /**
             * Kotlin evaluates arguments left to right, so name is read before type, matching the
             * writer.
             */
            override fun createFromParcel(parcel: Parcel): RoomMenuTypeData {
                return RoomMenuTypeData(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RoomMenuTypeData?> = arrayOfNulls(size)
        }

    }
}

/**
 * True only for a non-null receiver whose email is non-empty. For example, a null receiver gives
 * false, email "" gives false, and "a@b" gives true.
 */
fun UserStartData?.bindEmail() = this?.email!=null&&this.email.length>0
