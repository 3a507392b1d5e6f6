package app.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.ValueHolder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.ixsaVik.IxsaVikContainer
import com.zalrarix.incyte.containers.symptom.SymptomContainer
import com.zalrarix.incyte.models.AppointmentModel
import com.zalrarix.incyte.models.ArticleData
import com.zalrarix.incyte.models.UserActivity
import com.zalrarix.incyte.ui.account.AboutActivity
import com.zalrarix.incyte.ui.allActivityScreen.AllActivities
import com.zalrarix.incyte.ui.appointment.AppointmentDetailsActivity
import com.zalrarix.incyte.ui.appointment.CreateOrEditAppointmentActivity
import com.zalrarix.incyte.ui.article.DetailArticleActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.AllIxsaVikHistoryActivity
import com.zalrarix.incyte.ui.ixsaVikScreens.CreateIxsaVikActivity
import com.zalrarix.incyte.ui.inAppMessage.InAppMessageActivity
import com.zalrarix.incyte.ui.learn.CategoryBasedArticleListActivity
import com.zalrarix.incyte.ui.procedure.CreateOrEditProcedureActivity
import com.zalrarix.incyte.ui.symptoms.SymptomSummaryActivity
import com.zalrarix.incyte.ui.widgets.customTabLayout.CustomDateRangePicker
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Lambda
import app.network.ApiUrls
import app.learn.ArticleFeedFragment
import app.learn.ArticleListViewModel2
import app.sorting.PastAppointmentFragment
import app.sorting.UpcomingAppointmentFragment
import app.ixsavik.IxsaVikAction
import app.dialog2.LaunchSource
import app.dialog.TrackingReminderDialogFragment
import app.notes.TalkingPointsSummaryFragment
import app.activities.SymptomSummaryActionLambda
import app.binding.MotionLayoutBinding
import app.receiver2.ActivitiesFragment
import app.receiver2.ItemComparator
import app.callbacks.DispatchFunction
import app.types.InAppMessageType
import app.util.ViewUtils
import annotations.AnnotationEntry
import builtins.BuiltInTypes
import descriptorimpl.FunctionDecl
import descriptors.CallableMember
import descriptors.ClassDecl
import descriptors.MemberKind
import descriptors.ModuleDecl
import descriptors.TypeParameterDecl
import erasure.TypeEraser
import javaannotations.AnnotationMapping
import javadescriptors.ClassMembersScope
import javadescriptors.LazyAnnotationModel
import javadescriptors.LazyClassModel
import javadescriptors.LazyTypeParameter
import javadescriptors.MemberIndex
import javaload.SourceAnnotation
import javastructure.AnnotationModel
import javastructure.ClassModel
import javastructure.ClassifierTypeModel
import jvmbuiltins.ClassMappings
import lazyjava.LazyAnnotationSet
import lazyjava.ResolverComponents
import lazyjava.TypeParameterResolver
import names.QualifiedName
import nullability.NullabilityExtractor
import reflectjava.EnumHolder
import reflectjava.ReflectClassifierType
import reflectjava.ReflectMember
import reflectjava.ReflectTypeParameter
import reflectutils.computeSignature
import reflectutils.withDefaultQualifiers
import resolve.DescriptorNames
import signatures.ApplicabilityKind
import signatures.PackageValues
import signatures.SpecialSignatures
import typeenhance.ErasureKey
import typeenhance.FlexibilityKind
import typeenhance.Projections
import typeenhance.RawSubstitution
import types.MapSubstitution
import types.SimpleTypeModel
import types.Substitutor
import types.TypeModel
import types.TypeVariance
import typeutils.collectTypeParameters
import typeutils.relativeName
import typeutils.replaceArguments
import typeutils.starProjectedOrNull

/**
 * Single-argument callback shared by several screens and resolvers; [kind] selects the behaviour
 * and [target] is the object it works on.
 */
class ScreenCallback(val target: Any, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Dispatches on kind; arg1 is cast to the type that kind expects, and a wrong type throws
     * ClassCastException. UI kinds return Unit. Resolver kinds return their computed value. Any
     * kind not listed here is treated as an annotation check.
     */
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            1 -> {
                handleFlag(arg1 as Boolean?)
                Unit
            }
            2 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            3 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            4 -> {
                openAppointmentDetails(arg1 as AppointmentModel)
                Unit
            }
            5 -> {
                openAppointmentDetails(arg1 as AppointmentModel)
                Unit
            }
            6 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            7 -> {
                onToggled(arg1 as Boolean)
                Unit
            }
            8 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            9 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            10 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            11 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            12 -> {
                openArticleDetail(arg1 as ArticleData)
                Unit
            }
            13 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            14 -> {
                onDatePicked(arg1 as Long)
                Unit
            }
            15 -> {
                val customActivity = arg1 as String
                val fragment = target as ActivitiesFragment
                // Names are compared in lowercase with Locale.ROOT, so matching does not depend on
                // the device language.
                val existingRecently = fragment.recentActivityAdapter.getCurrentList().firstOrNull { item ->
                    item.getActivity().lowercase(Locale.ROOT) == customActivity.lowercase(Locale.ROOT)
                }
                val activityAdapter = fragment.activityAdapter
                val existingOthers = activityAdapter.getCurrentList().firstOrNull { item ->
                    item.getActivity().lowercase(Locale.ROOT) == customActivity.lowercase(Locale.ROOT)
                }
                // A name found in neither list is added as a new checked item and also recorded as
                // selected.
                if (existingRecently == null && existingOthers == null) {
                    val unchecked = activityAdapter.getCurrentList().toMutableList()
                    val activity = UserActivity(customActivity)
                    activity.setChecked(true)
                    unchecked.add(activity)
                    fragment.viewModel.selectedActivities.add(activity)
                    // Sorting is skipped for a single item.
                    if (unchecked.size > 1) {
                        unchecked.sortWith(ItemComparator(0))
                    }
                    activityAdapter.submitList(unchecked)
                } else if (existingRecently != null) {
                    val adapter = fragment.recentActivityAdapter
                    // Exact text match, so every entry with the same name as the found one is
                    // checked.
                    val matching = adapter.getCurrentList().filter { item ->
                        item.getActivity() == existingRecently.getActivity()
                    }
                    for (item in matching) {
                        item.setChecked(true)
                    }
                    // Items were changed in place. The same list is submitted again and
                    // notifyDataSetChanged then forces the rows to rebind.
                    adapter.submitList(adapter.getCurrentList())
                    adapter.notifyDataSetChanged()
                } else if (existingOthers != null) {
                    val matching = activityAdapter.getCurrentList().filter { item ->
                        item.getActivity() == existingOthers.getActivity()
                    }
                    for (item in matching) {
                        item.setChecked(true)
                    }
                    val list = activityAdapter.getCurrentList()
                    list.sortedWith(ItemComparator(1))
                    activityAdapter.submitList(list)
                    activityAdapter.notifyDataSetChanged()
                }
                Unit
            }
            16 -> {
                handleFlag(arg1 as Boolean?)
                Unit
            }
            17 -> {
                val pair = arg1 as Pair<*, *>
                val startStr = ViewUtils.formatDate((pair.first as Number).toLong())
                val end = pair.second as Number
                val endStr = ViewUtils.formatDate(end.toLong())
                val start = pair.first as Number
                // Ranges are measured between normalized dates; more than 6000 days is rejected
                // with a toast and an alert, and the picker state stays unchanged.
                if (ViewUtils.daysBetween(ViewUtils.normalizeDate(start.toLong()), ViewUtils.normalizeDate(end.toLong())) <= 6000L) {
                    val picker = target as CustomDateRangePicker
                    val rangeLabel = picker.tvDateRange
                    if (rangeLabel != null) {
                        rangeLabel.setText(String.format("%s - %s", startStr, endStr))
                    }
                    val listener = picker.onTabSelected
                    if (listener != null) {
                        // The listener receives normalized dates, while the picker fields below
                        // store the raw millis.
                        listener.invoke(ViewUtils.normalizeDate(start.toLong()), ViewUtils.normalizeDate(end.toLong()))
                    }
                    picker.selectedStartDate = start.toLong()
                    picker.selectedEndDate = end.toLong()
                    picker.startDate = start.toLong()
                    picker.endDate = end.toLong()
                } else {
                    val picker = target as CustomDateRangePicker
                    Toast.makeText(picker.getContext(), "Outer Range", Toast.LENGTH_SHORT).show()
                    val context = picker.getContext()
                    val msg = picker.getResources().getString(R.string.date_out_range)
                    val ok = picker.getResources().getString(R.string.ok)
                    ViewUtils.showAlertDialog(context, msg, ok, null, DispatchFunction(picker, 14), 9)
                }
                Unit
            }
            18 -> {
                val item = arg1
                // A collection that contains itself prints that element as "(this Collection)".
                // Calling toString on it would recurse without end.
                if (item === (target as AbstractCollection<*>)) "(this Collection)" else item.toString()
            }
            19 -> matchesFilter(arg1 as CallableMember)
            20 -> {
                val module = arg1 as ModuleDecl
                val builtIns = module.builtIns()
                val variance = TypeVariance.INVARIANT
                // The array type comes from the module's built-ins, with invariant element
                // variance.
                builtIns.arrayTypeOf((target as BuiltInTypes).baseType(), variance)
            }
            21 -> {
                val m = arg1 as Method
                // Synthetic methods are always excluded. On non-enum classes every other method is
                // kept.
                if (m.isSynthetic()) {
                    false
                } else {
                    val enumClass = target as EnumHolder
                    if (!enumClass.klass.isEnum()) {
                        true
                    } else {
                        // Enum classes hide their generated values() and valueOf(String)
                        val isValuesOrValueOf = when (m.getName()) {
                            "values" -> m.getParameterTypes().isEmpty()
                            "valueOf" -> Arrays.equals(m.getParameterTypes(), arrayOf(String::class.java))
                            else -> false
                        }
                        !isValuesOrValueOf
                    }
                }
            }
            22 -> matchesFilter(arg1 as CallableMember)
            23 -> {
                val fqName = arg1 as QualifiedName
                val values = (target as PackageValues).values
                val matching = LinkedHashMap<Any?, Any?>()
                for ((entryKey, entryValue) in values) {
                    val key = entryKey as QualifiedName
                    // A key matches when it equals the name or its direct parent. The root name
                    // has no parent, so for it only an exact key matches.
                    if (fqName == key || (if (fqName.isRoot()) null else fqName.parent()) == key) {
                        matching[entryKey] = entryValue
                    }
                }
                // No matching entry gives null rather than an empty map.
                val chosen = if (matching.isEmpty()) null else matching
                if (chosen == null) {
                    null
                } else {
                    // The closest package wins: the shortest relative name
                    val best = chosen.entries.minByOrNull { entry ->
                        relativeName(entry.key as QualifiedName, fqName).asString().length
                    }
                    if (best == null) null else best.value
                }
            }
            24 -> {
                val annotation = arg1 as AnnotationModel
                val annotations = target as LazyAnnotationSet
                AnnotationMapping.mapAnnotation(annotations.context, annotation, annotations.frozen)
            }
            25 -> {
                val typeParameter = arg1 as ReflectTypeParameter
                val resolver = target as TypeParameterResolver
                // A type parameter without an index in this resolver yields null.
                val index = resolver.indices[typeParameter] as Int?
                if (index != null) {
                    val parentContext = resolver.context
                    val components = parentContext.first as ResolverComponents
                    val defaultQualifiers = parentContext.third as Lazy<*>
                    // The child context keeps the parent's components and default qualifiers but
                    // resolves through this resolver; the owner's annotations are then applied on
                    // top.
                    val childContext = ValueHolder(components, resolver, defaultQualifiers)
                    val owner = resolver.owner
                    val qualifiedContext = withDefaultQualifiers(childContext, owner.annotations())
                    // The stored index is shifted by indexOffset, so index 0 with an offset of 2
                    // becomes 2.
                    LazyTypeParameter(qualifiedContext, typeParameter, resolver.indexOffset + index, owner)
                } else {
                    null
                }
            }
            26 -> {
                val member = arg1 as ReflectMember
                // Members rejected by the filter are dropped before any other check.
                if ((target as MemberIndex).memberFilter.invoke(member) as Boolean) {
                    // Every member that passes the filter must wrap a Method, or this cast throws.
                    val declaringClass = (member.javaMember() as Method).getDeclaringClass()
                    // Object's equals, hashCode and toString declared again in an interface are skipped
                    val isObjectMethod = if (declaringClass.isInterface()) {
                        when (member.name().asString()) {
                            "equals" -> {
                                // equals counts as Object's only with a single parameter whose
                                // classifier is java.lang.Object; an interface's equals(Foo) is
                                // kept.
                                val parameterType = member.valueParameters().singleOrNull()?.type
                                val classifierType = parameterType as? ClassifierTypeModel
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = (classifierType as ReflectClassifierType).classifier
                                    classifier is ClassModel && (classifier as EnumHolder).fqName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> member.valueParameters().isEmpty()
                            "toString" -> member.valueParameters().isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    !isObjectMethod
                } else {
                    false
                }
            }
            27 -> {
                val classModel = target as LazyClassModel
                // Each call builds a new scope. Whether a supertype source exists is passed as a
                // flag.
                ClassMembersScope(classModel.context, classModel, classModel.sourceClass, classModel.supertypeSource != null, classModel.outerScope)
            }
            28 -> {
                // Erases a type parameter to a type. A parameter whose original is already in the
                // visited set is not expanded again, which ends recursive bounds such as T :
                // Comparable<T>. That case returns the star-projected default type or, without
                // one, the erroneous bound.
                val key = arg1 as ErasureKey
                val eraser = target as TypeEraser
                val typeParameter = key.typeParameter
                val attributes = key.attributes
                val visited = attributes.visitedTypeParameters
                val erroneousBound = eraser.erroneousBound
                val defaultType = attributes.defaultType
                if (visited == null || !visited.contains(typeParameter.original())) {
                    val parameterType = typeParameter.defaultType()
                    val collected = LinkedHashSet<TypeParameterDecl>()
                    collectTypeParameters(parameterType, parameterType, collected, visited)
                    // Each parameter reachable from the bound gets a projection. Ones already
                    // visited become star projections. The rest get their erased upper bound,
                    // computed with the current parameter added to the visited set so nested
                    // erasure stops there.
                    val projections = collected.associateBy({ it.typeConstructor() }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            Projections.starProjection(parameter, attributes)
                        } else {
                            val rawSubstitution = eraser.rawSubstitution as RawSubstitution
                            val isRaw = key.isRaw
                            // Only a non-raw erasure forces inflexible attributes on the
                            // projection; a raw one keeps the incoming flexibility.
                            val parameterAttributes = if (isRaw) attributes else attributes.withFlexibility(FlexibilityKind.INFLEXIBLE)
                            val visitedNow = attributes.visitedTypeParameters
                            val erasedBound = eraser.erasedUpperBound(
                                parameter,
                                isRaw,
                                attributes.copy(visitedTypeParameters = if (visitedNow != null) visitedNow + typeParameter else setOf(typeParameter))
                            )
                            rawSubstitution.computeProjection(parameter, parameterAttributes, erasedBound)
                        }
                    }
                    val substitutor = Substitutor.create(MapSubstitution(projections, false))
                    val firstBound = typeParameter.upperBounds.first() as TypeModel
                    // A first bound that is a class is used directly, with its arguments replaced
                    // through the substitutor in out-variance.
                    if (firstBound.constructor().declaration() is ClassDecl) {
                        return replaceArguments(firstBound, substitutor, projections, TypeVariance.OUT_VARIANCE, attributes.visitedTypeParameters)
                    }
                    // Follow the first upper bounds until a class or an already visited parameter is reached
                    val stopAt = attributes.visitedTypeParameters ?: setOf(eraser)
                    var current = firstBound.constructor().declaration() as TypeParameterDecl
                    while (!stopAt.contains(current)) {
                        val nextBound = current.upperBounds.first() as TypeModel
                        if (nextBound.constructor().declaration() is ClassDecl) {
                            return replaceArguments(nextBound, substitutor, projections, TypeVariance.OUT_VARIANCE, attributes.visitedTypeParameters)
                        }
                        current = nextBound.constructor().declaration() as TypeParameterDecl
                    }
                    return defaultType?.let { starProjectedOrNull(it) } ?: ((erroneousBound as Lazy<*>).value as SimpleTypeModel)
                }
                defaultType?.let { starProjectedOrNull(it) } ?: ((erroneousBound as Lazy<*>).value as SimpleTypeModel)
            }
            else -> {
                val annotation = arg1 as AnnotationEntry
                val extractor = target as NullabilityExtractor
                // The annotation source is resolved before the type check, even when the result is
                // false.
                if (annotation is SourceAnnotation) {
                    annotation.resolveSource()
                }
                // Only a lazily loaded annotation can yield true: either it is type-use, or the
                // extractor applies to type parameter bounds.
                if (annotation is LazyAnnotationModel) {
                    annotation.isTypeUse || (extractor.applicability as ApplicabilityKind) == ApplicabilityKind.TYPE_PARAMETER_BOUNDS
                } else {
                    false
                }
            }
        }
    }

    /**
     * Kind 19 accepts only real declarations whose containing class is listed in the mutable class
     * mappings. Every other kind ignores the argument and looks up the signature of the target
     * function.
     */
    fun matchesFilter(descriptor: CallableMember): Boolean {
        return when (kind) {
            19 -> {
                if (descriptor.kind() == MemberKind.DECLARATION) {
                    val classDecl = descriptor.containingDeclaration() as ClassDecl
                    ClassMappings.mutableClasses.containsKey(DescriptorNames.fqNameOf(classDecl))
                } else {
                    false
                }
            }
            else -> SpecialSignatures.signatureMap.containsKey(computeSignature(target as FunctionDecl))
        }
    }

    /**
     * Both branches pass the same three extras; only the completed flag and the launch path
     * differ.
     */
    fun openAppointmentDetails(appointment: AppointmentModel) {
        when (kind) {
            4 -> {
                val fragment = target as UpcomingAppointmentFragment
                val intent = Intent(fragment.requireContext(), AppointmentDetailsActivity::class.java)
                intent.putExtra("SelectedAppointment", appointment)
                intent.putExtra("IsCompletedAppointment", true)
                intent.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_DETAIL_FROM_COMPLETED.launchPath)
                fragment.requireContext().startActivity(intent)
            }
            else -> {
                val fragment = target as PastAppointmentFragment
                val intent = Intent(fragment.requireContext(), AppointmentDetailsActivity::class.java)
                intent.putExtra("SelectedAppointment", appointment)
                intent.putExtra("IsCompletedAppointment", false)
                intent.putExtra("launchedFromKey", LaunchSource.APPOINTMENT_DETAIL_FROM_UPCOMING.launchPath)
                fragment.requireContext().startActivity(intent)
            }
        }
    }

    fun openArticleDetail(article: ArticleData) {
        when (kind) {
            6 -> {
                val ctx = target as DetailArticleActivity
                val current = ctx.currentArticle
                // Opening the article already shown does nothing
                if (article.id != current?.id) {
                    val intent = Intent(ctx, DetailArticleActivity::class.java)
                    intent.putExtra("selectedArticle", article)
                    intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_ARTICLE.launchPath)
                    ctx.startActivity(intent)
                }
            }
            9 -> {
                val ctx = target as InAppMessageActivity
                val intent = Intent(ctx, DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                // Message types without a case still open the article, but with no launchedFromKey
                // extra.
                when (ctx.inAppMessageType) {
                    InAppMessageType.SymptomInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_AFB_FEEDBACK.launchPath)
                    InAppMessageType.IxsavikInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_BLOOD_COUNT_IN_APP_MESSAGE.launchPath)
                    InAppMessageType.MpnInAppMessage -> intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_MPN_TYPE_IN_APP_MESSAGE.launchPath)
                    else -> {}
                }
                ctx.startActivity(intent)
            }
            10 -> {
                val ctx = target as CategoryBasedArticleListActivity
                val intent = Intent(ctx, DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_CATEGORY.launchPath)
                ctx.startActivity(intent)
            }
            11 -> {
                val fragment = target as ArticleFeedFragment
                fragment.openArticle(article)
            }
            else -> {
                val fragment = target as ArticleListViewModel2
                val intent = Intent(fragment.requireContext(), DetailArticleActivity::class.java)
                intent.putExtra("selectedArticle", article)
                intent.putExtra("launchedFromKey", LaunchSource.ARTICLE_DETAIL_FROM_SAVED.launchPath)
                fragment.startActivity(intent)
            }
        }
    }

    fun handleFlag(flag: Boolean?) {
        when (kind) {
            1 -> {
                // Only true acts; null and false do nothing.
                if (flag != null && flag) {
                    val dialog = target as TrackingReminderDialogFragment
                    // Throws if the dialog's view is gone, since _binding is then null.
                    val binding = dialog._binding!!
                    val mobileNumber = dialog.viewModel.userProfile.getMobileNumber()
                    binding.tvMobileNumber.setText(mobileNumber)
                    val root: View = dialog._binding!!.clTrackingReminder
                    val message = root.getResources().getString(R.string.mobile_number_update_success)
                    val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.snackbar_color))
                    snackbar.show()
                }
            }
            else -> {
                val talkingPointsFragment = target as TalkingPointsSummaryFragment
                val context = talkingPointsFragment.requireContext()
                // The stored flag picks which of the two panels is shown. The third panel's
                // progress is reset either way.
                if (ViewUtils.getBooleanPref(context, "MessageShown")) {
                    (talkingPointsFragment._binding!!.fourth as MotionLayoutBinding).root.setVisibility(View.GONE)
                    (talkingPointsFragment._binding!!.third as MotionLayoutBinding).root.setVisibility(View.VISIBLE)
                } else {
                    (talkingPointsFragment._binding!!.fourth as MotionLayoutBinding).root.setVisibility(View.VISIBLE)
                    (talkingPointsFragment._binding!!.third as MotionLayoutBinding).root.setVisibility(View.GONE)
                }
                (talkingPointsFragment._binding!!.third as MotionLayoutBinding).root.setProgress(0.0f)
                // The flag is written after the panel is chosen, so the check above sees the value
                // from before this call.
                ViewUtils.setBooleanPref(talkingPointsFragment.requireContext(), "MessageShown")
            }
        }
    }

    fun onToggled(enabled: Boolean) {
        when (kind) {
            0 -> {
                // Only true acts; false is ignored in every branch.
                if (enabled) {
                    // The guide page is built on the API base URL and opened with a VIEW intent.
                    val uri = Uri.parse("${ApiUrls.baseUrl}userauthservice/userGuide/2")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (target as AboutActivity).startActivity(intent)
                }
            }
            2 -> {
                if (enabled) {
                    val screen = target as AllActivities
                    screen.trackScreen("date_range_selection_screen")
                }
            }
            else -> {
                if (enabled) {
                    val screen = target as AllIxsaVikHistoryActivity
                    screen.trackScreen("date_range_selection_screen")
                }
            }
        }
    }

    /**
     * Every branch formats the picked millis in UTC and parses the text back in the default zone.
     * The picker gives UTC midnight of the chosen day. Shown directly in UTC-5, that would be the
     * evening before. Re-parsing yields local midnight of the same calendar day.
     */
    fun onDatePicked(millis: Long) {
        when (kind) {
            3 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                // Only the time zone differs between the two formatters; the pattern and locale
                // must stay equal or the round trip fails to parse.
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateOrEditAppointmentActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    ctx.binding.etDate.setText(displayed)
                }
                val ctx = target as CreateOrEditAppointmentActivity
                // The save button is enabled only when all inputs pass validation; it is never
                // disabled here.
                if (ctx.isInputValid()) {
                    ctx.enableSaveButton()
                }
            }
            8 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateIxsaVikActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    // The old text is kept before it is overwritten.
                    ctx.previousDate = ctx.binding.etDate.getText().toString()
                    ctx.binding.etDate.setText(displayed)
                }
                val ctx = target as CreateIxsaVikActivity
                val label = ctx.binding.etDate.getText().toString()
                val pattern = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault())
                // The field text is read back with the same pattern and default locale it was
                // written with. Any other text in the field throws DateTimeParseException here.
                val parsed = LocalDate.parse(label, pattern)
                // A day shown as "Tue, Mar 05, 2024" becomes "2024-03-05" for the request.
                val dateForApi = parsed.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                if (ViewUtils.isNetworkAvailable()) {
                    val progressView = ctx.progressView
                    if (progressView != null) {
                        ViewUtils.setVisibility(progressView, 0)
                    }
                    // The same date is passed as start and end, so only the picked day is fetched.
                    IxsaVikContainer.getBloodCountsFromServer(dateForApi, dateForApi)
                } else {
                    ViewUtils.showNoInternetDialog(ctx, IxsaVikAction(ctx, 0))
                }
            }
            13 -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val ctx = target as CreateOrEditProcedureActivity
                    val displayed = displayFormatter.format(normalized.getTime())
                    (ctx.binding.dateInput as TextInputEditText).setText(displayed)
                }
                // Inputs are validated before the change is flagged and reported; the label is
                // read back from the field.
                val ctx = target as CreateOrEditProcedureActivity
                ctx.validateInputs()
                ctx.isDateChanged = true
                val label = (ctx.binding.dateInput as TextInputEditText).getText().toString()
                CreateOrEditProcedureActivity.onDateSelected(ctx, label)
            }
            else -> {
                val date = Date(millis)
                val tzFormatter: DateFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                tzFormatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                val displayFormatter: Format = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
                val normalized = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).parse(tzFormatter.format(date))
                if (normalized != null) {
                    val screen = target as SymptomSummaryActivity
                    val formattedDate = displayFormatter.format(normalized.getTime())
                    screen.binding.tvDate.setText(formattedDate)
                    // The saved symptoms for the picked day are fetched only when a network is
                    // available; otherwise a no-internet dialog is shown.
                    if (ViewUtils.isNetworkAvailable()) {
                        val startDate = screen.toIsoDate(formattedDate)
                        val progressView = screen.progressView
                        if (progressView != null) {
                            ViewUtils.setVisibility(progressView, 0)
                        }
                        SymptomContainer.getSavedSymptomsFromServer(startDate, startDate)
                    } else {
                        ViewUtils.showNoInternetDialog(screen, SymptomSummaryActionLambda(screen, 0))
                    }
                }
                // The update button is enabled whether or not the fetch ran.
                SymptomContainer.setShouldDisableUpdateButton(false)
                val screen = target as SymptomSummaryActivity
                screen.enableUpdateButton()
            }
        }
    }
}
