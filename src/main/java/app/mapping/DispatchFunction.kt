/*
 * Sends one argument through a callback chosen by kind, with target holding that callback's
 * captured value. Kinds 0 and 1 map lists: kind 0 runs a PropertyCopier on each element, and kind
 * 1 runs a function over the whole FaceDTO list. Kind 2 looks up a built-in class descriptor, and
 * kind 3 returns a value read from the target. Kind 4 passes the argument on and returns Unit.
 * Kind 5 and every other kind return a Boolean through accepts.
 */
package app.mapping

import com.evvemex.ai.swap.magic.photo.edit.data.remote.model.face.FaceDTO

import do_.k_2
import do_.p_2


import go.c_2
import go.r_2

import jo.a0_2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

import no.d_2

import vp.f0_2

import wp.h_2

internal class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    // Each kind selects one of the bundled callbacks; target is that callback's captured value.
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = arg as List<Any>
                // Each element goes through the one-argument invoke, so every result is a newly
                // built destination object.
                val copier = this.target as PropertyCopier
                data.map { copier.invoke(it) }.toList()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mapper = this.target as (List<FaceDTO>) -> Any?
                @Suppress("UNCHECKED_CAST")
                mapper.invoke(arg as List<FaceDTO>)
            }
            2 -> resolveBuiltInClass(arg as ep.f_2)
            3 -> {
                val refiner = arg as wp.i_2
                val translator = this.target as jo.a_2
                refiner as h_2
                translator.d.d.invoke() as f0_2
            }
            4 -> {
                val occurrences = arg as c_2
                (this.target as po.a_2).d.b(occurrences)
                Unit
            }
            5 -> accepts(arg as c_2)
            else -> accepts(arg as c_2)
        }

    /**
     * Outside kind 5, a descriptor matches only when r_2.e returns false for its visibility and
     * r_2.c returns null for it against the target class.
     */
    fun accepts(descriptor: c_2): Boolean =
        when (kind) {
            // This is an identity comparison, so an equal but distinct DeclarationDescriptor does not match.
            5 -> descriptor.i_5() === this.target as DeclarationDescriptor
            else -> !r_2.e(descriptor.visibility) && r_2.c(r_2.m, descriptor, this.target as ClassDescriptor) == null
        }

    private fun resolveBuiltInClass(name: ep.f_2): ClassDescriptor {
        val module = (this.target as k_2).k()
        val packageName = p_2.l
        val scope = (module.E(packageName) as a0_2).i
        val classifier = scope.d(name, d_2.FROM_BUILTINS)
            ?: throw AssertionError("Built-in class " + packageName.c(name) + " is not found")
        if (classifier !is ClassDescriptor) {
            throw AssertionError("Must be a class descriptor " + name + ", but was " + classifier)
        }
        return classifier
    }
}
