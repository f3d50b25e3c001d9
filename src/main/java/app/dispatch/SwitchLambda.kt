/*
 * Wraps many unrelated zero-argument tasks in one function object. The constructor fixes a target
 * and an integer kind, and invoke switches on kind to cast target and then either build a value or
 * run a side effect. Kinds 7, 27 and 28 are handed to buildMap, and kinds 8 through 11 and 13 to
 * invokeAction, which returns Unit. Any kind not listed falls to the package-scope branch at the
 * end. Because target and kind never change, one instance takes the same branch on every call. The
 * only state shared across instances is DataStore's set of active file paths, guarded by its lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import analytics.AnalyticsEvent
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import builtins.BuiltInTypeLookup
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading.SwapLoadingFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment
import components.JavaResolverComponents
import constants.EnumConstant
import app.ui.BaseFragment
import introspection.ReflectedType
import items.Item
import javaannotations.AnnotationArgumentNames
import javaannotations.AnnotationTargetMapper
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation
import javareflect.ReflectArrayArgument
import javareflect.ReflectEnumValueArgument
import javastructure.ArrayArgument
import javastructure.EnumValueArgument
import jvmbuiltins.JvmBuiltInsHolder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinclasses.BinaryClass
import lazyvalues.ValueSource
import ui.TargetMode
import modules.ModuleDescriptor
import modules.ScopeFactory
import names.QualifiedClassId
import names.SimpleName
import nav.NavController
import nav.NavControllerViewModel
import nav.NavHostController
import nav.NavInflater
import navfragment.DialogFragmentNavigator
import navfragment.FragmentNavigator
import nullability.AnnotationReportSettings
import packages.ScopeHolder
import packagescope.PackageFragment
import packagescope.PackageScope
import providers.StateSaver
import reflection.NamedMember
import reflectimpl.BinaryGetter
import reflectimpl.BinaryProperty
import reflectimpl.NullaryGetter
import reflectimpl.NullaryProperty
import reflectimpl.PropertyImpl
import reflectimpl.ReflectionUtils
import reflectimpl.TypeImpl
import reflectimpl.TypeParameterImpl
import reflectimpl.UnaryGetter
import reflectimpl.UnaryProperty
import refs.DatabaseRef
import results.ItemResult
import scopes.MemberScope
import screens.UploadScreen
import sqliteframework.OpenHelper
import sqliteframework.OpenHelperBuilder
import standardnames.ModuleCapabilityKeys
import standardnames.StandardFqNames
import util.CollectionHelpers
import widget.WidgetAction
import widget.WidgetView
import wrappers.StoreRefWrapper
import java.io.File
import androidx.core.os.bundleOf
import kotlin.reflect.full.memberProperties
import app.ui.ScreenHelpers

/**
 * One lambda dispatching on kind; target must be the type its branch casts to,
 * otherwise a ClassCastException is thrown.
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds the map results for kinds 7, 27 and 28; kind 28 and any other kind reaching here take
     * the Target-annotation branch.
     */
    fun buildMap(): Map<*, *> {
        return when (kind) {
            // Keys each member property by its name; associateBy keeps the last property when two
            // share a name.
            7 -> (target as ReflectedType).kotlinClass.memberProperties
                .associateBy { (it as NamedMember).name }
            27 -> {
                // Retention expects one enum argument; anything that is not an enum value yields
                // no retention and so an empty map.
                val argument = (target as RetentionAnnotation).firstArgument
                val enumArgument = argument as? EnumValueArgument
                val retention = if (enumArgument != null) {
                    // The enum constant's name is looked up in retentionNameMap; an unknown name
                    // gives null, which also ends in an empty map.
                    AnnotationTargetMapper.retentionNameMap[
                        SimpleName.identifier((enumArgument as ReflectEnumValueArgument).value.name).asText()
                    ]
                } else {
                    null
                }
                val retentionValue = if (retention != null) {
                    // Re-expresses the mapped retention as an enum constant of the standard
                    // annotation-retention class, named by the mapped value's name.
                    EnumConstant(
                        QualifiedClassId.topLevel(StandardFqNames.annotationRetention),
                        SimpleName.identifier(retention.name),
                    )
                } else {
                    null
                }
                // Yields a one-entry map under the retention argument name, or an empty map when
                // either lookup failed.
                retentionValue?.let { mapOf(AnnotationArgumentNames.retentionArgumentName to it) } ?: emptyMap()
            }
            else -> {
                val argument = (target as TargetAnnotation).firstArgument
                // Target accepts an array of enum values or a single one; a lone value is wrapped
                // in a one-element list so both shapes go through mapTargets, and any other
                // argument shape gives an empty map.
                val targets = when (argument) {
                    is ArrayArgument -> AnnotationTargetMapper.mapTargets((argument as ReflectArrayArgument).elements())
                    is EnumValueArgument -> AnnotationTargetMapper.mapTargets(listOf(argument))
                    else -> null
                }
                targets?.let { mapOf(AnnotationArgumentNames.targetArgumentName to it) } ?: emptyMap()
            }
        }
    }

    /**
     * Runs the side-effect kinds; kind 13 and any other kind reaching here take the widget branch.
     */
    fun invokeAction() {
        when (kind) {
            // Resumes the suspended coroutine normally with Unit.
            8 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            9 -> {
                val me = target as SwapLoadingFragment
                // Edit-mode ordinals 0 and 1 each log their own event; any other ordinal logs
                // nothing but the host is still refreshed.
                when (me.editMode.ordinal) {
                    0 -> ScreenHelpers.logEvent(me, AnalyticsEvent.SWAP_LOADING_PRIMARY, null)
                    1 -> ScreenHelpers.logEvent(me, AnalyticsEvent.SWAP_LOADING_SECONDARY, null)
                }
                BaseFragment.refreshHost(me, R.id.swapLoadingFragment, 6)
            }
            10 -> {
                val me = target as GalleryFragment
                // With targetMode ordinal 1 the edit mode is not consulted; any other targetMode
                // logs nothing.
                when (me.targetMode.ordinal) {
                    0 -> when (me.editMode.ordinal) {
                        0 -> ScreenHelpers.logEvent(me, AnalyticsEvent.GALLERY_PRIMARY, null)
                        1 -> ScreenHelpers.logEvent(me, AnalyticsEvent.GALLERY_SECONDARY, null)
                    }
                    1 -> ScreenHelpers.logEvent(me, AnalyticsEvent.GALLERY_ALTERNATE_TYPE, null)
                }
                BaseFragment.refreshHost(me, R.id.galleryFragment, 6)
            }
            11 -> {
                val me = target as UploadScreen
                // Opens the gallery destination with a bundle that sets SHOW_PHOTO_KEY and selects
                // the upload-image target mode.
                BaseFragment.navigateTo(
                    me,
                    R.id.galleryFragment,
                    bundleOf(
                        "SHOW_PHOTO_KEY" to true,
                        "TARGET_MODE_KEY" to TargetMode.UPLOAD_IMAGE,
                    ),
                    12,
                )
            }
            else -> {
                val view = target as WidgetView
                // View.post queues the action on the view's message queue, so it runs later on the
                // UI thread rather than inside this call.
                view.post(WidgetAction(view, 3))
            }
        }
    }

    /**
     * The result type depends on kind; kinds routed to invokeAction yield Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val file = (target as DataStore).produceFile.invoke()
            val absolutePath = file.absolutePath
            // Only one active store per file
            synchronized(DataStore.activeFilesLock) {
                val activeFiles = DataStore.activeFiles
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        1 -> {
            val owner = target as ViewModelStoreOwner
            // The SavedStateHandlesVM is fetched under a fixed key, so repeated calls for the same
            // owner return the one instance held in that owner's ViewModelStore.
            ViewModelProvider(owner, androidx.lifecycle.y0_2())
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class)
        }
        2 -> {
            val navController = target as NavController
            // Builds a fresh inflater from the controller's context and navigator provider on each
            // call.
            NavInflater(navController.context, navController.navigatorProvider)
        }
        3 -> {
            val me = target as NavHostFragment
            // Fails fast when the fragment is detached, since the controller needs a context.
            val context = me.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController: NavController = NavHostController(context)
            // Ensure that the NavController is only tied to this Fragment
            if (me != navController.lifecycleOwner) {
                val previousOwner = navController.lifecycleOwner
                val observer = navController.lifecycleObserver
                previousOwner?.lifecycle?.removeObserver(observer)
                navController.lifecycleOwner = me
                me.lifecycle.addObserver(observer)
            }
            // Ensure that the NavController is using the correct ViewModelStore
            val viewModelStore = me.viewModelStore
            val factory = NavControllerViewModel.FACTORY
            // The view model can be swapped only while the back stack is empty; once entries
            // exist, a different store makes check throw.
            if (navController.viewModel != ViewModelProvider(viewModelStore, factory)[NavControllerViewModel::class]) {
                check(navController.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                navController.viewModel = ViewModelProvider(viewModelStore, factory)[NavControllerViewModel::class]
            }
            val navigatorProvider = navController.navigatorProvider
            // Both fragment navigators use the child fragment manager, so destinations live inside
            // this host fragment.
            navigatorProvider.addNavigator(DialogFragmentNavigator(me.requireContext(), me.childFragmentManager))
            val id = me.id
            // A host without a usable id falls back to the default container; for example id 0 or
            // -1 gives R.id.nav_host_fragment_container.
            val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
            val fragmentNavigator = FragmentNavigator(me.requireContext(), me.childFragmentManager, containerId)
            navigatorProvider.addNavigator(fragmentNavigator)
            // consumeRestoredStateForKey hands out the restored bundle once, so this state is read
            // back only on the first creation after a restore.
            val savedInstanceState = me.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (savedInstanceState != null) {
                // The class loader is set before reading so the parcelable back-stack entries can
                // be unmarshalled with the app's classes.
                savedInstanceState.classLoader = context.classLoader
                navController.navigatorStateToRestore =
                    savedInstanceState.getBundle("android-support-nav:controller:navigatorState")
                navController.backStackToRestore =
                    savedInstanceState.getParcelableArray("android-support-nav:controller:backStack")
                // Saved back-stack states replace whatever the controller already held.
                navController.backStackStates.clear()
                val destIds = savedInstanceState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackIds")
                if (destIds != null && backStackIds != null) {
                    // destIds and backStackIds are parallel lists, paired by position into
                    // backStackMap.
                    for (index in destIds.indices) {
                        navController.backStackMap[destIds[index]] = backStackIds[index]
                    }
                }
                val backStackStates = savedInstanceState.getStringArrayList(
                    "android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    // Each saved id has its own parcelable array under a key suffixed with that
                    // id; every element must be a NavBackStackEntryState or the cast throws.
                    for (id in backStackStates) {
                        val backStack = savedInstanceState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$id")
                        if (backStack != null) {
                            val states = ArrayDeque<NavBackStackEntryState>(backStack.size)
                            for (parcelable in backStack) {
                                states.addLast(parcelable as NavBackStackEntryState)
                            }
                            navController.backStackStates[id] = states
                        }
                    }
                }
                navController.deepLinkHandled =
                    savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // SavedStateRegistry rejects a second provider under the same key, so this branch can
            // run only once per fragment instance.
            me.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState",
                StateSaver(navController, 3))
            val savedGraphState = me.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (savedGraphState != null) {
                me.e = savedGraphState.getInt("android-support-nav:fragment:graphId")
            }
            me.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId",
                StateSaver(me, 4))
            // The graph id held by the fragment, restored just above when saved state exists, wins
            // over the arguments; zero means no graph, so when both are zero the controller is
            // returned without one.
            val graphIdFromState = me.e
            if (graphIdFromState != 0) {
                navController.setGraph(navController.lazyNavInflater.value.inflate(graphIdFromState), null)
            } else {
                // Otherwise read the graph from the fragment arguments
                val args = me.arguments
                val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId != 0) {
                    navController.setGraph(navController.lazyNavInflater.value.inflate(graphId), startDestinationArgs)
                }
            }
            navController
        }
        4 -> (target as ValueSource).create()
        5 -> {
            val builder = target as OpenHelperBuilder
            // The no-backup directory is used only when a name is given and the builder asks for
            // it; otherwise the name is passed through unchanged, null included.
            val helper: SQLiteOpenHelper = if (builder.name == null || !builder.useNoBackupDirectory) {
                OpenHelper(
                    builder.context,
                    builder.name,
                    DatabaseRef(null),
                    builder.callback,
                    builder.allowDataLossOnRecovery
                )
            } else {
                OpenHelper(
                    builder.context,
                    File(builder.context.noBackupFilesDir, builder.name).getAbsolutePath(),
                    DatabaseRef(null),
                    builder.callback,
                    builder.allowDataLossOnRecovery
                )
            }
            helper.setWriteAheadLoggingEnabled(builder.writeAheadLoggingEnabled)
            helper
        }
        // One null slot per input item; an empty item array gives an empty result array.
        6 -> arrayOfNulls<ItemResult>((target as Array<Item>).size)
        7 -> buildMap()
        8, 9, 10, 11, 13 -> invokeAction()
        12 -> StoreRefWrapper(target as StoreRef)
        14 -> (target as Array<*>).iterator()
        15 -> (target as Iterable<*>).iterator()
        16 -> ReflectionUtils.resolve((target as PropertyImpl).descriptor())
        17 -> NullaryGetter(target as NullaryProperty)
        18 -> UnaryGetter(target as UnaryProperty)
        19 -> BinaryGetter(target as BinaryProperty)
        // Wraps each upper bound of the type parameter in a TypeImpl with a null second argument,
        // keeping their order.
        20 -> (target as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
        // Hash of an annotation argument map: arrays by content, keys weighted by 127
        21 -> (target as Map<*, *>).entries.sumOf { (k, v) ->
            (k as String).hashCode() * 127 xor when (v) {
                is BooleanArray -> v.contentHashCode()
                is CharArray -> v.contentHashCode()
                is ByteArray -> v.contentHashCode()
                is ShortArray -> v.contentHashCode()
                is IntArray -> v.contentHashCode()
                is FloatArray -> v.contentHashCode()
                is LongArray -> v.contentHashCode()
                is DoubleArray -> v.contentHashCode()
                is Array<*> -> v.contentHashCode()
                else -> v!!.hashCode()
            }
        }
        // The module must hold a ScopeHolder under scopeHolderKey; a missing or differently typed
        // capability makes the cast fail.
        22 -> ((target as ModuleDescriptor)
            .getCapability(ModuleCapabilityKeys.scopeHolderKey) as ScopeHolder).memberScope
        23 -> {
            // Built-ins are created at most once: the stored computation is run and then cleared,
            // so a second call hits the AssertionError; if the computation throws, it stays set.
            val holder = target as JvmBuiltInsHolder
            val createBuiltIns = holder.settingsComputation
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val result = createBuiltIns.invoke()
            holder.settingsComputation = null
            result
        }
        24 -> {
            val factory = target as ScopeFactory
            // Applies the stored scope computation to its stored argument; the cast requires the
            // result to be a MemberScope.
            factory.computeScope.invoke(factory.argument) as MemberScope
        }
        25 -> {
            val lookup = target as BuiltInTypeLookup
            // Resolves the named built-in class and returns its default type.
            lookup.builtIns.builtInClass(lookup.typeName).defaultType()
        }
        26 -> {
            val settings = target as AnnotationReportSettings
            // Global level first, then the optional migration level, then one entry per
            // user-defined annotation; e.g. global "warn", migration "ignore" and foo set to
            // "strict" give ["warn", "under-migration:ignore", "@foo:strict"].
            buildList {
                add(settings.globalLevel.description)
                settings.migrationLevel?.let { add("under-migration:${it.description}") }
                for ((forType, value) in settings.userDefinedLevels) add("@$forType:${value.description}")
            }.toTypedArray()
        }
        27, 28 -> buildMap()
        else -> {
            // Builds one part scope per binary class of the package fragment, read through its
            // first delegated property; classes that yield no scope are dropped before the list
            // goes through CollectionHelpers.nonEmptyScopes.
            val scope = target as PackageScope
            val binaryClasses = CollectionHelpers.getValue(
                scope.packageFragment.binaryClassesValue,
                PackageFragment.delegatedProperties[0],
            ) as Map<*, *>
            val partScopes = binaryClasses.values.mapNotNull {
                (scope.context.components as JavaResolverComponents).descriptorResolver
                    .createPackagePartScope(scope.packageFragment, it as BinaryClass)
            }
            CollectionHelpers.nonEmptyScopes(partScopes).toTypedArray()
        }
    }
}
