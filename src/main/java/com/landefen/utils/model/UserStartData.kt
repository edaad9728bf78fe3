/*
 * Declares the start-up data model for a user: a plain data holder whose nested menu types each
 * carry an integer `first` and a list of labelled entries, and which can be flattened into an
 * Android Parcel. Each Parcelable type pairs a Parcel-reading secondary constructor with a
 * `writeToParcel` that writes the same fields in the same order, and a `CREATOR` companion that
 * Android uses to rebuild instances. Nullable values are written as a 0/1 presence int followed by
 * the value, and lists as a count followed by their elements. Some container types write their
 * items' fields inline, while others delegate to the item's own constructor and `writeToParcel`,
 * so any change to an item's layout must be matched everywhere that layout is repeated.
 */
package com.landefen.utils.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level holder, which does not implement Parcelable itself. Only the nested menu types can be
 * put into a Parcel, so passing the whole object that way would need its scalar fields written
 * separately. Fields declared nullable may be absent; the rest must be supplied on construction.
 */
data class UserStartData(
    val avatar: String,
    val domain: String,
    val file_domain: String,
    val gender: Int,
    val live_bitrate: Int,
    val live_fps: Int,
    val live_resolution: Int,
    val menu_config: MenuConfig?,
    val min_live_bitrate: Int,
    val nickname: String,
    val noble_server_domain: String,
    val room_ann: String?,
    val status: String,
    val tls_app_id: Int,
    val tls_biz_id: Int,
    val tls_sdk_app_id: Int,
    val tls_sign: String,
    val uid: String,
    val is_cn: Int?,
    val show_event: Int?,
    val show_start_live: Int?,
    val white_domain: List<String>?,
    val user_lang: String?
) {
    /**
     * Groups the per-screen menus, every one of which is nullable. `star_rank_menu` reuses the
     * `InRoomRankMenu` type, and `game_chat_menu` and `room_chat_menu` share `ChatTypeMenu`, which
     * is declared on `UserStartData` rather than here. MenuConfig is not Parcelable; only its menu
     * members are.
     */
    data class MenuConfig(
        val dynamic_menu: DynamicMenu?,
        val rank_menu: RankMenu?,
        val gift_menu: GiftMenu?,
        val in_room_rank_menu: InRoomRankMenu?,
        val index_menu: IndexMenu?,
        val live_menu: LiveMenu?,
        val party_menu: PartyMenu?,
        val room_menu: RoomMenu?,
        val star_rank_menu: InRoomRankMenu?,
        val game_chat_menu: ChatTypeMenu?,
        val room_chat_menu: ChatTypeMenu?,
        val room_gift_log_menu: RoomGiftLogMenu?,
        val first_menu: Int?
    ) {
        /**
         * Parcel layout: `first` int, then a presence flag int, then, only when the flag is set, a
         * count and one name/type string pair per entry. For example, `first=2` with two entries
         * writes 2, 1, 2, n1, t1, n2, t2, while a null menu writes just 2, 0.
         */
        data class DynamicMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?
        ) : Parcelable {
            /**
             * Kotlin evaluates constructor arguments left to right, so the reads happen in exactly
             * the order `writeToParcel` wrote the values: `first` before the flag.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // With a count of 0 the range is 0..-1, which is empty, so `map` returns an
                    // empty list rather than null. The separate flag is what keeps an empty list
                    // distinct from null.
                    IntRange(0, parcel.readInt() - 1).map {
                        // Reads name then type, matching the writer. The `!!` throws if a null
                        // string comes back, which the writer never produces because both fields
                        // are non-null.
                        RoomMenuTypeData(parcel.readString()!!, parcel.readString()!!)
                    }
                } else {
                    null
                }
            )

            /**
             * Must write the values in the same order the Parcel constructor reads them; any
             * reordering shifts every later read.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                // `let` returns the list produced by `map`, which is never null, so the `?:
                // out.writeInt(0)` branch runs only when `menu` itself is null.
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    // `map` is used here only as a loop for its writes, and its result is
                    // discarded.
                    it.map {
                        out.writeString(it.name)
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            /**
             * Returns 0 because none of the written values are file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named `CREATOR` so the companion compiles to the static `CREATOR` field that Android
             * looks up when unparcelling this type.
             */
            companion object CREATOR : Parcelable.Creator<DynamicMenu> {
                override fun createFromParcel(parcel: Parcel): DynamicMenu {
                    return DynamicMenu(parcel)
                }

                /**
                 * Returns an array of nulls of the requested size, as `Parcelable.Creator`
                 * expects, for the framework to fill.
                 */
                override fun newArray(size: Int): Array<DynamicMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same flag-and-count layout as DynamicMenu, but its entries are RankMenuData.
         * The entries are written inline as label/type pairs rather than through RankMenuData's
         * own `writeToParcel`, so both places must keep the same two-string order.
         */
        data class RankMenu(
            val first: Int,
            val menu: List<RankMenuData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Builds each entry from two strings read in label-then-type order,
                        // matching `writeToParcel` below.
                        RankMenuData(parcel.readString()!!, parcel.readString()!!)
                    }
                } else {
                    null
                }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeString(it.label)
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RankMenu> {
                override fun createFromParcel(parcel: Parcel): RankMenu {
                    return RankMenu(parcel)
                }

                override fun newArray(size: Int): Array<RankMenu?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Standalone Parcelable for a single rank entry. Its two-string layout is identical to
             * the inline form that RankMenu writes.
             */
            data class RankMenuData(val label: String, val type: String) : Parcelable {
                constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(label)
                    out.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<RankMenuData> {
                    override fun createFromParcel(parcel: Parcel): RankMenuData {
                        return RankMenuData(parcel)
                    }

                    override fun newArray(size: Int): Array<RankMenuData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Layout: `first`, the presence flag and count, then per entry: name, type, `all_seat`, a
         * flagged `first_gift`, a flagged `select`, a flagged gift list with a count and
         * serialized elements, and `action`. The entry fields are repeated here and in
         * GiftMenuData, so both must change together.
         */
        data class GiftMenu(
            val first: Int,
            val menu: List<GiftMenuData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Reads the fields in the same order as GiftMenuData's Parcel constructor
                        // and as the inline writer below. `all_seat` and `action` are read without
                        // `!!` because they may be null.
                        GiftMenuData(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() != 0) {
                                parcel.readInt()
                            } else {
                                null
                            },
                            if (parcel.readInt() != 0) {
                                parcel.readInt()
                            } else {
                                null
                            },
                            if (parcel.readInt() != 0) {
                                // Reads one serialized object per counted element and casts the
                                // resulting list to `List<DressUpStoreData>`. The elements are
                                // whatever objects `writeSerializable` wrote.
                                IntRange(0, parcel.readInt() - 1).map {
                                    parcel.readSerializable()
                                } as List<DressUpStoreData>
                            } else {
                                null
                            },
                            parcel.readString()
                        )
                    }
                } else {
                    null
                }
            )

            /**
             * Writes `first`, then the flag and count, then each entry's fields inline in the
             * exact order the constructor above reads them.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeString(it.name)
                        out.writeString(it.type)
                        // `writeString` accepts null and `readString` hands it back as null, so
                        // `all_seat` needs no presence flag of its own.
                        out.writeString(it.all_seat)
                        it.first_gift?.let {
                            out.writeInt(1)
                            out.writeInt(it)
                        } ?: out.writeInt(0)
                        it.select?.let {
                            out.writeInt(1)
                            out.writeInt(it)
                        } ?: out.writeInt(0)
                        it.gift?.let {
                            out.writeInt(1)
                            out.writeInt(it.size)
                            // `writeSerializable` requires each DressUpStoreData to be
                            // Serializable; each element is written with its class information.
                            it.map { out.writeSerializable(it) }
                        } ?: out.writeInt(0)
                        // `action` goes last because the reader takes it after the gift list.
                        out.writeString(it.action)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<GiftMenu> {
                override fun createFromParcel(parcel: Parcel): GiftMenu {
                    return GiftMenu(parcel)
                }

                override fun newArray(size: Int): Array<GiftMenu?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * One gift menu tab. It carries the same parcel layout that GiftMenu writes inline for
             * each entry: two required strings, a nullable string, two flagged ints, a flagged
             * serializable list and a nullable string.
             */
            data class GiftMenuData(
                val name: String,
                val type: String,
                val all_seat: String?,
                val first_gift: Int?,
                val select: Int?,
                val gift: List<DressUpStoreData>?,
                val action: String?
            ) : Parcelable {
                /**
                 * Reads in declaration order. Each nullable Int consumes either one int (0) or two
                 * ints (1 plus the value), and the gift list consumes the flag, the count and then
                 * one serialized object per element.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        IntRange(0, parcel.readInt() - 1).map {
                            parcel.readSerializable()
                        } as List<DressUpStoreData>
                    } else {
                        null
                    },
                    parcel.readString()
                )

                /**
                 * Mirrors the constructor's read order. For example, with `first_gift=null`,
                 * `select=3` and `gift=null`, the ints between the strings are 0, 1, 3, 0.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(name)
                    out.writeString(type)
                    out.writeString(all_seat)
                    first_gift?.let {
                        out.writeInt(1)
                        out.writeInt(it)
                    } ?: out.writeInt(0)
                    select?.let {
                        out.writeInt(1)
                        out.writeInt(it)
                    } ?: out.writeInt(0)
                    gift?.let {
                        out.writeInt(1)
                        out.writeInt(it.size)
                        it.map { out.writeSerializable(it)}
                    } ?: out.writeInt(0)
                    out.writeString(action)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<GiftMenuData> {
                    override fun createFromParcel(parcel: Parcel): GiftMenuData {
                        return GiftMenuData(parcel)
                    }

                    override fun newArray(size: Int): Array<GiftMenuData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Two levels of lists: each entry holds `first`, `label`, an inner list of label/link/type
         * items, and `type`. Only the outer list has a presence flag. For example, one entry with
         * two items writes first, 1, 1, then f, label, 2, six strings, type.
         */
        data class InRoomRankMenu(
            val first: Int,
            val menu: List<InRoomRankMenuData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Builds each entry inline using the same layout as InRoomRankMenuData's
                        // Parcel constructor. The inner count is read before the items and the
                        // entry's `type` after them.
                        InRoomRankMenuData(
                            parcel.readInt(),
                            parcel.readString()!!,
                            IntRange(0, parcel.readInt() - 1).map {
                                InRoomRankMenuData.InRoomRankMenuItemData(
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                    parcel.readString()!!
                                )
                            },
                            parcel.readString()!!
                        )
                    }
                } else {
                    null
                }
            )

            /**
             * Writes each entry's fields inline in the order the constructor above reads them,
             * including the inner count before the items.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeInt(it.first)
                        out.writeString(it.label)
                        // The inner list is non-null, so only its size precedes the items.
                        out.writeInt(it.menu.size)
                        it.menu.map {
                            out.writeString(it.label)
                            out.writeString(it.link)
                            out.writeString(it.type)
                        }
                        // The entry's `type` comes after its inner items, because the reader only
                        // reaches it once the inner count is exhausted.
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<InRoomRankMenu> {
                override fun createFromParcel(parcel: Parcel): InRoomRankMenu {
                    return InRoomRankMenu(parcel)
                }

                override fun newArray(size: Int): Array<InRoomRankMenu?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * One in-room rank tab with a non-null inner item list. It is parcelled with no
             * presence flag and the same field order that InRoomRankMenu writes inline.
             */
            data class InRoomRankMenuData(
                val first: Int,
                val label: String,
                val menu: List<InRoomRankMenuItemData>,
                val type: String
            ) : Parcelable {
                /**
                 * Reads `first`, `label`, the inner count and that many three-string items, then
                 * `type`, in the order `writeToParcel` below writes them.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt(),
                    parcel.readString()!!,
                    IntRange(0, parcel.readInt() - 1).map {
                        InRoomRankMenuItemData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                    },
                    parcel.readString()!!
                )

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(first)
                    out.writeString(label)
                    out.writeInt(menu.size)
                    menu.map {
                        out.writeString(it.label)
                        out.writeString(it.link)
                        out.writeString(it.type)
                    }
                    out.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Leaf item of three required strings, parcelled in label, link, type order; every
                 * read uses `!!`.
                 */
                data class InRoomRankMenuItemData(
                    val label: String,
                    val link: String,
                    val type: String
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    /**
                     * The order label, link, type must match both this class's constructor and the
                     * inline reads in InRoomRankMenu and InRoomRankMenuData.
                     */
                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeString(label)
                        out.writeString(link)
                        out.writeString(type)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<InRoomRankMenuItemData> {
                        override fun createFromParcel(parcel: Parcel): InRoomRankMenuItemData {
                            return InRoomRankMenuItemData(parcel)
                        }

                        override fun newArray(size: Int): Array<InRoomRankMenuItemData?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Static `CREATOR` for InRoomRankMenuData, declared after its nested item class.
                 */
                companion object CREATOR : Parcelable.Creator<InRoomRankMenuData> {
                    override fun createFromParcel(parcel: Parcel): InRoomRankMenuData {
                        return InRoomRankMenuData(parcel)
                    }

                    override fun newArray(size: Int): Array<InRoomRankMenuData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Its menu list is non-null, so the layout is just `first`, a count and label/type pairs,
         * with no presence flag. An empty list writes a count of 0 and reads back as an empty
         * list.
         */
        data class IndexMenu(
            val first: Int,
            val menu: List<IndexMenuData>
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                IntRange(0, parcel.readInt() - 1).map {
                    IndexMenuData(parcel.readString()!!, parcel.readString()!!)
                }
            )

            /**
             * Writes `first`, then the size, then each label/type pair inline, matching
             * IndexMenuData's layout.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                out.writeInt(menu.size)
                menu.map {
                    out.writeString(it.label)
                    out.writeString(it.type)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<IndexMenu> {
                override fun createFromParcel(parcel: Parcel): IndexMenu {
                    return IndexMenu(parcel)
                }

                override fun newArray(size: Int): Array<IndexMenu?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Single index tab of two required strings, in the same layout IndexMenu uses inline.
             */
            data class IndexMenuData(val label: String, val type: String) : Parcelable {
                constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(label)
                    out.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<IndexMenuData> {
                    override fun createFromParcel(parcel: Parcel): IndexMenuData {
                        return IndexMenuData(parcel)
                    }

                    override fun newArray(size: Int): Array<IndexMenuData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Identical layout to DynamicMenu: `first`, a presence flag, then an optional count and
         * RoomMenuTypeData name/type pairs written inline.
         */
        data class LiveMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Name is read before type, matching the writer.
                        RoomMenuTypeData(parcel.readString()!!, parcel.readString()!!)
                    }
                } else {
                    null
                }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeString(it.name)
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LiveMenu> {
                override fun createFromParcel(parcel: Parcel): LiveMenu {
                    return LiveMenu(parcel)
                }

                override fun newArray(size: Int): Array<LiveMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same flag-and-count layout with RoomMenuTypeData entries as DynamicMenu and LiveMenu.
         */
        data class PartyMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Each entry takes two strings from the parcel, name then type.
                        RoomMenuTypeData(parcel.readString()!!, parcel.readString()!!)
                    }
                } else {
                    null
                }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeString(it.name)
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PartyMenu> {
                override fun createFromParcel(parcel: Parcel): PartyMenu {
                    return PartyMenu(parcel)
                }

                override fun newArray(size: Int): Array<PartyMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same layout again, used for the room menu: `first`, then null as 0, or 1, the count and
         * name/type pairs.
         */
        data class RoomMenu(
            val first: Int,
            val menu: List<RoomMenuTypeData>?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    IntRange(0, parcel.readInt() - 1).map {
                        // Each entry is read as a name then type string pair.
                        RoomMenuTypeData(parcel.readString()!!, parcel.readString()!!)
                    }
                } else {
                    null
                }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                menu?.let {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.map {
                        out.writeString(it.name)
                        out.writeString(it.type)
                    }
                } ?: out.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RoomMenu> {
                override fun createFromParcel(parcel: Parcel): RoomMenu {
                    return RoomMenu(parcel)
                }

                override fun newArray(size: Int): Array<RoomMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike the inline menus, this one delegates each item to RoomGiftLogMenuData's own
         * Parcel constructor and `writeToParcel`, so the item layout is defined in one place. The
         * list is non-null and is preceded by its count with no flag.
         */
        data class RoomGiftLogMenu(
            val first: Int,
            val menu: List<RoomGiftLogMenuData>
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                IntRange(0, parcel.readInt() - 1).map {
                    // Passes the same parcel to the item constructor, which advances it by exactly
                    // one item's fields before the next iteration.
                    RoomGiftLogMenuData(parcel)
                }
            )

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(first)
                out.writeInt(menu.size)
                menu.map {
                    // Writes each item directly into the same parcel with no per-item header, so
                    // the reader relies on the count alone.
                    it.writeToParcel(out, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RoomGiftLogMenu> {
                override fun createFromParcel(parcel: Parcel): RoomGiftLogMenu {
                    return RoomGiftLogMenu(parcel)
                }

                override fun newArray(size: Int): Array<RoomGiftLogMenu?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Name/type pair whose layout is read and written only through its own constructor and
             * `writeToParcel`, which is how RoomGiftLogMenu uses it.
             */
            data class RoomGiftLogMenuData(
                val name: String,
                val type: String
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(name)
                    out.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<RoomGiftLogMenuData> {
                    override fun createFromParcel(parcel: Parcel): RoomGiftLogMenuData {
                        return RoomGiftLogMenuData(parcel)
                    }

                    override fun newArray(size: Int): Array<RoomGiftLogMenuData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Chat-type menu used by both chat slots in MenuConfig. It writes `first`, a count, and then
     * each ChatTypeItem via the item's own methods. The list is non-null, so there is no presence
     * flag.
     */
    data class ChatTypeMenu(
        val first: Int,
        val menu: List<ChatTypeItem>
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            IntRange(0, parcel.readInt() - 1).map {
                // Each ChatTypeItem consumes three strings from the shared parcel, the last of
                // which may be null.
                ChatTypeItem(parcel)
            }
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(first)
            out.writeInt(menu.size)
            menu.map {
                // Delegation keeps this writer in step with ChatTypeItem's constructor
                // automatically.
                it.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChatTypeMenu> {
            override fun createFromParcel(parcel: Parcel): ChatTypeMenu {
                return ChatTypeMenu(parcel)
            }

            override fun newArray(size: Int): Array<ChatTypeMenu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Name/type entry shared by DynamicMenu, LiveMenu, PartyMenu and RoomMenu. Those containers
     * write and read its two strings inline rather than calling these methods, so any field added
     * here must be added in all four.
     */
    data class RoomMenuTypeData(
        val name: String,
        val type: String
    ) : Parcelable {
        /**
         * Both strings are required; `!!` throws if a null is read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Writes name before type, the order every inline reader above also uses.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RoomMenuTypeData> {
            override fun createFromParcel(parcel: Parcel): RoomMenuTypeData {
                return RoomMenuTypeData(parcel)
            }

            override fun newArray(size: Int): Array<RoomMenuTypeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A chat type entry whose `send` may be null. The value is carried by
     * `writeString`/`readString` with no separate flag.
     */
    data class ChatTypeItem(
        val name: String,
        val type: String,
        val send: String?
    ) : Parcelable {
        /**
         * Only `send` is read without `!!`, since it is the only nullable field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        /**
         * Write order name, type, send must match the constructor above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(type)
            out.writeString(send)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static `CREATOR` used when ChatTypeItem is unparcelled on its own.
         */
        companion object CREATOR : Parcelable.Creator<ChatTypeItem> {
            override fun createFromParcel(parcel: Parcel): ChatTypeItem {
                return ChatTypeItem(parcel)
            }

            override fun newArray(size: Int): Array<ChatTypeItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
