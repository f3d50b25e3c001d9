/*
 * Models one trending entry with five nullable fields mapped from the JSON keys type, premium,
 * src, thumbnail and gif. Every accessor, the clone and the Parcel write go through Dispatcher
 * operations chosen by integer index. Each field has a fixed read index, 248 for type, 254 for
 * premium, 246 for src, 247 for thumbnail and 245 for gif, and getters, isImage and writeToParcel
 * reuse these. writeToParcel emits one leading value and then the fields in that order, while the
 * companion's init block hands fixed arrays to Dispatcher.
 */
package com.evvemex.ai.swap.magic.photo.edit.domain.model.trending

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import arm.Dispatcher
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Accessors, cloning and parceling are routed through [Dispatcher] by operation index.
 */
@Keep
class TrendingItem(type: String? = null, isPremium: Boolean? = null, src: String? = null, thumbnail: String? = null, gif: String? = null) : Parcelable, Cloneable, Serializable {
    /**
     * Gson reads and writes this field under the JSON key named in the annotation, so renaming the
     * property does not change the JSON format.
     */
    @field:JsonKey("type")
    private var type: String? = type

    /**
     * The JSON key premium differs from the property name isPremium; the annotation keeps that
     * mapping.
     */
    @field:JsonKey("premium")
    private var isPremium: Boolean? = isPremium

    @field:JsonKey("src")
    private var src: String? = src

    @field:JsonKey("thumbnail")
    private var thumbnail: String? = thumbnail

    @field:JsonKey("gif")
    private var gif: String? = gif

    /**
     * Passes the same value getType reads through 248, together with an object built by operations
     * 249 to 252 and 66, to test 253, so changing how type is read also changes this property.
     */
    val isImage: Boolean
        get() = Dispatcher.testObjects(253, Dispatcher.applyObject(248, this),
                Dispatcher.applyObject(66, Dispatcher.applyObject(252,
                        Dispatcher.call(251, 0, Dispatcher.call(249), Dispatcher.call(250)))))

    public override fun clone(): Any {
        // Cloning is delegated to operation 244 with this rather than to Object.clone, so the
        // depth of the copy is decided there.
        return Dispatcher.applyObject(244, this)
    }

    fun getType(): String? {
        // Reads through operation 248 rather than the backing field; isImage and writeToParcel use
        // 248 too, so all three must stay consistent.
        return Dispatcher.applyObject(248, this) as String?
    }

    fun setType(type: String?) {
        // Each setter passes this and the new value to its own index; the read/write pairs
        // 248/259, 254/256, 246/257, 247/258 and 245/255 must not be swapped.
        Dispatcher.acceptObjects(259, this, type)
    }

    fun isPremium(): Boolean? {
        // The cast assumes operation 254 yields a Boolean or null; any other type throws
        // ClassCastException.
        return Dispatcher.applyObject(254, this) as Boolean?
    }

    fun setPremium(isPremium: Boolean?) {
        Dispatcher.acceptObjects(256, this, isPremium)
    }

    fun getSrc(): String? {
        return Dispatcher.applyObject(246, this) as String?
    }

    fun setSrc(src: String?) {
        Dispatcher.acceptObjects(257, this, src)
    }

    fun getThumbnail(): String? {
        return Dispatcher.applyObject(247, this) as String?
    }

    fun setThumbnail(thumbnail: String?) {
        Dispatcher.acceptObjects(258, this, thumbnail)
    }

    fun getGif(): String? {
        return Dispatcher.applyObject(245, this) as String?
    }

    fun setGif(gif: String?) {
        Dispatcher.acceptObjects(255, this, gif)
    }

    /**
     * No special parcelled objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializes this object into the given Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The do-while body writes the leading value and the type, premium and src fields, and
        // repeats while loopProbe is non-negative and operation 236 returns 0; otherwise it runs
        // once.
        do {
            // The leading value is built from operations 260 to 262 combined by 251, 252 and 66
            // and goes through 263, unlike the field writes, which use 267 and 272.
            Dispatcher.acceptObjects(263, dest, Dispatcher.applyObject(66, Dispatcher.applyObject(252,
                    Dispatcher.call(251, Dispatcher.call(260), Dispatcher.call(261), Dispatcher.call(262)))))
            // Probes read from the table at index 264 gate extra calls: a negative entry skips
            // them, and the empty if bodies mean only the calls inside the condition have any
            // effect.
            val headProbe = Dispatcher.intsAt(264)[0]
            if (headProbe >= 0 && Dispatcher.call(236, headProbe,
                            Dispatcher.call(231, Dispatcher.call(265), headProbe)) == Dispatcher.call(266)) {
            }
            // Type goes through operation 267, the same one used later for src, thumbnail and gif.
            Dispatcher.acceptObjects(267, dest, Dispatcher.applyObject(248, this))
            var typeProbe = Dispatcher.intsAt(264)[Dispatcher.call(268)]
            if (typeProbe >= 0) {
                var typeResult: Int
                // Entered only when typeProbe is non-negative; each pass feeds the previous result
                // of call 270 back in as the probe, and the loop ends when operation 232 returns
                // that same value.
                do {
                    typeResult = Dispatcher.call(232, typeProbe, Dispatcher.call(231, Dispatcher.call(269), typeProbe))
                    typeProbe = Dispatcher.call(270)
                } while (typeResult != typeProbe)
            }
            val premium: Any? = Dispatcher.applyObject(254, this)
            val premiumFlag: Int
            // A null premium writes one int, the value of call 271; a non-null one writes two, the
            // value of call 276 and then 1 or 0 from test 280, so the int count depends on
            // presence.
            if (premium == null) {
                premiumFlag = Dispatcher.call(271)
            } else {
                Dispatcher.acceptObjectInt(272, dest, Dispatcher.call(276))
                val premiumProbe = Dispatcher.intsAt(264)[Dispatcher.call(277)]
                if (premiumProbe >= 0 && Dispatcher.call(232, premiumProbe,
                                Dispatcher.call(231, Dispatcher.call(278), premiumProbe)) == Dispatcher.call(279)) {
                }
                premiumFlag = if (Dispatcher.testObject(280, premium)) 1 else 0
            }
            Dispatcher.acceptObjectInt(272, dest, premiumFlag)
            val srcProbe = Dispatcher.intsAt(264)[Dispatcher.call(273)]
            if (srcProbe >= 0 && Dispatcher.call(232, srcProbe,
                            Dispatcher.call(231, Dispatcher.call(274), srcProbe)) == Dispatcher.call(275)) {
            }
            // src is written through 267 with the value getSrc reads via 246.
            Dispatcher.acceptObjects(267, dest, Dispatcher.applyObject(246, this))
            val loopProbe = Dispatcher.intsAt(264)[Dispatcher.call(281)]
        } while (loopProbe >= 0 && Dispatcher.call(236, loopProbe,
                        Dispatcher.call(231, Dispatcher.call(282), loopProbe)) == 0)
        // Thumbnail and gif are written once, after the loop, so a repeated loop pass rewrites
        // only the leading value, type, premium and src.
        Dispatcher.acceptObjects(267, dest, Dispatcher.applyObject(247, this))
        var thumbnailProbe = Dispatcher.intsAt(264)[Dispatcher.call(283)]
        if (thumbnailProbe >= 0) {
            var thumbnailResult: Int
            // Same recompute-until-equal pattern as the type loop, using operations 284 and 285.
            do {
                thumbnailResult = Dispatcher.call(232, thumbnailProbe,
                        Dispatcher.call(231, Dispatcher.call(284), thumbnailProbe))
                thumbnailProbe = Dispatcher.call(285)
            } while (thumbnailResult != thumbnailProbe)
        }
        Dispatcher.acceptObjects(267, dest, Dispatcher.applyObject(245, this))
        val gifProbe = Dispatcher.intsAt(264)[Dispatcher.call(286)]
        // Entered only for a non-negative gifProbe; it repeats the condition's calls while
        // operation 236 returns zero or less.
        if (gifProbe >= 0) {
            do {
            } while (Dispatcher.call(236, gifProbe, Dispatcher.call(231, Dispatcher.call(287), gifProbe)) <= 0)
        }
    }

    companion object {
        private var shortKeys: ShortArray? = null
        private var intKeysA: IntArray? = null
        private var intKeysB: IntArray? = null
        @JvmField val CREATOR: Parcelable.Creator<TrendingItem>? = null

        @JvmStatic
        private fun decodeChars(offset: Int, span: Int, mask: Int): String {
            val chars: CharArray = Dispatcher.charsFor(1, Dispatcher.call(0, span, offset))
            var index = 0
            while (index < Dispatcher.call(0, span, offset)) {
                Dispatcher.call(6, chars, Dispatcher.call(5, Dispatcher.call(4, Dispatcher.tableAt(216), Dispatcher.call(3, offset, index)), mask).toChar(),
                        index)
                index = Dispatcher.call(7, index)
            }
            Dispatcher.callObject(8)
            return Dispatcher.call(217, chars) as String
        }

        @JvmStatic
        private fun decodeText(text: String?): String {
            val sb = Dispatcher.callObject(47)
            Dispatcher.acceptObject(48, sb)
            val toCharArray: CharArray = Dispatcher.charsOf(49, text)
            var i = 0
            while (i < toCharArray.size) {
                when (Dispatcher.call(50, i)) {
                    0 -> {
                        Dispatcher.call(53, sb, Dispatcher.call(5, Dispatcher.call(51, toCharArray, i),
                                Dispatcher.call(233)).toChar())
                        val table: IntArray = Dispatcher.intsAt(229)
                        val probe = table[Dispatcher.call(234)]
                        if (probe >= 0) {
                            do {
                            } while (Dispatcher.call(236, probe,
                                            Dispatcher.call(231, Dispatcher.call(235), probe)) <= 0)
                        }
                    }
                    1 -> {
                        Dispatcher.call(53, sb, Dispatcher.call(5, Dispatcher.call(51, toCharArray, i),
                                Dispatcher.call(237)).toChar())
                        val table: IntArray = Dispatcher.intsAt(229)
                        val probe = table[Dispatcher.call(238)]
                        if (probe >= 0) {
                            do {
                            } while (Dispatcher.call(232, probe,
                                            Dispatcher.call(231, Dispatcher.call(239), probe)) <= 0)
                        }
                    }
                    2 -> {
                        Dispatcher.call(53, sb, Dispatcher.call(5, Dispatcher.call(51, toCharArray, i),
                                Dispatcher.call(240)).toChar())
                        val table: IntArray = Dispatcher.intsAt(229)
                        var probe = table[Dispatcher.call(241)]
                        if (probe >= 0) {
                            var result: Int
                            do {
                                result = Dispatcher.call(236, probe,
                                        Dispatcher.call(231,
                                                Dispatcher.call(242), probe))
                                probe = Dispatcher.call(243)
                            } while (result != probe)
                        }
                    }
                    else -> {
                        Dispatcher.call(53, sb, Dispatcher.call(52,
                                Dispatcher.call(51, toCharArray, i)).toChar())
                        val table: IntArray = Dispatcher.intsAt(229)
                        val probe = table[0]
                        if (probe >= 0) {
                            do {
                            } while (Dispatcher.call(232, probe,
                                            Dispatcher.call(231, Dispatcher.call(230), probe)) <= 0)
                        }
                    }
                }
                i = Dispatcher.call(7, i)
            }
            val obj: Any = Dispatcher.applyObject(57, sb)
            return obj as String
        }

        /**
         * Runs once when the companion is initialized: it fetches three arrays from Dispatcher,
         * overwrites their leading entries with fixed values and passes each one back, then
         * creates a holder object and hands it to 227 and 228.
         */
        init {
            val ints: IntArray = Dispatcher.intsFor(219, Dispatcher.call(218))
            val oldInt = ints[3]
            ints[0] = 23464427
            ints[1] = 92543304
            ints[2] = 14819160
            ints[3] = 93013655
            // The array must be filled before call 220 receives it; the same fill-then-pass order
            // holds for 222 and 224.
            Dispatcher.call(220, ints)
            val moreInts: IntArray = Dispatcher.intsFor(219, Dispatcher.call(221))
            val oldMoreInt = moreInts[6]
            moreInts[0] = 37026724
            moreInts[1] = 55340288
            moreInts[2] = 40048396
            moreInts[3] = 67704815
            moreInts[4] = 14191812
            moreInts[5] = 19210499
            moreInts[6] = 6527580
            Dispatcher.call(222, moreInts)
            val shorts: ShortArray = Dispatcher.shortsFor(11, Dispatcher.call(223))
            val oldShort = shorts[7]
            shorts[0] = 12608
            shorts[1] = -25908
            shorts[2] = -9976
            shorts[3] = -17186
            shorts[4] = 12620
            shorts[5] = 11354
            shorts[6] = -30776
            shorts[7] = -15359
            Dispatcher.call(224, shorts)
            val holder = Dispatcher.callObject(225)
            // holder is configured through 227 with the value of call 226 before 228 receives it.
            Dispatcher.acceptObjectInt(227, holder, Dispatcher.call(226))
            Dispatcher.acceptObject(228, holder)
        }
    }
}
