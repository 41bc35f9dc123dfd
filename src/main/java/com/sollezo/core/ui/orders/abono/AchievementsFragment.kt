/*
 * Shows a season-pass seat's achievement summary in one of two modes: stars-based position or
 * attendance ranking, chosen by an argument. newInstance packs the pass name, holder name, order
 * and seat ids, events and mode into arguments, and onCreate unpacks them into nullable fields.
 * onViewCreated fills the header, then either reuses a result already held by the shared
 * SeassonPassViewModel or asks it to load one for the order and seat. The callback hides the
 * loading view and calls setSeatStars or seatSeatAttendance. In stars mode a link opens
 * AchievementsFAQFragment in the activity's achievementsContainer, on the back stack.
 */
package com.sollezo.core.ui.orders.abono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentAchievementsBinding
import com.sollezo.core.datasources.RankingLog
import com.sollezo.core.models.UserEvents
import com.sollezo.core.ui.orders.abono.recyclerviews.ActivityStarsAdapter
import com.sollezo.core.viewmodels.SeassonPassViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AchievementsFragment : Fragment() {
    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val SEAT_ID = "STARS"
        private const val ABONO_TYPE_OF_ACHIEVEMENT = "ABONO_TYPE_OF_ACHIEVEMENT"
        const val ORDER_EVENTS = "ORDER_EVENTS"
        private const val ABONO_NAME = "ABONO_NAME"
        private const val ABONO_HOLDER_NAME = "ABONO_HOLDER_NAME"

        /**
         * These two values are compared against typeOfAchievement in onViewCreated to choose which
         * ranking to request.
         */
        const val ACHIEVEMENT_POSITION = "POSITION"
        const val ACHIEVEMENT_ATTENDANCE = "ATTENDANCE"

        @JvmStatic
        fun newInstance(
            typeOfAchievement: String,
            events: List<UserEvents>,
            orderID: Int,
            seatID: Int,
            seassonPassName: String,
            holderName: String,
        ): AchievementsFragment =
            AchievementsFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ABONO_TYPE_OF_ACHIEVEMENT, typeOfAchievement)
                        // The runtime class of the events list must implement Serializable or this
                        // cast fails.
                        putSerializable(ORDER_EVENTS, events as Serializable)
                        putInt(ORDER_ID, orderID)
                        putInt(SEAT_ID, seatID)
                        putString(ABONO_NAME, seassonPassName)
                        putString(ABONO_HOLDER_NAME, holderName)
                    }
            }
    }

    // --- Argumentos pasados al fragment ---
    private var typeOfAchievement: String? = null
    private var events: List<UserEvents>? = null
    private var orderID: Int? = null
    private var seatID: Int? = null
    private var seassonPassName: String? = null
    private var seassonPassHolderName: String? = null

    // --- ViewModel compartido con la Activity ---
    private val viewModel: SeassonPassViewModel by sharedViewModel()

    // --- ViewBinding ---
    private var binding: FragmentAchievementsBinding? = null

    // --- Ciclo de vida ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a retained instance, onCreate and this argument parsing are skipped on
        // configuration changes, while the view is still rebuilt each time.
        retainInstance = true // mantener el estado del fragment al rotar la pantalla
        arguments?.let {
            typeOfAchievement = it.getString(ABONO_TYPE_OF_ACHIEVEMENT)
            // The key must be present and hold a list, because a null would fail this cast to a
            // non-nullable type.
            events = it.getSerializable(ORDER_EVENTS) as List<UserEvents>
            // getInt returns 0 when the key is missing, so both ids are non-null whenever
            // arguments exist. The ?: 0 fallbacks below only matter when arguments is null.
            orderID = it.getInt(ORDER_ID)
            seatID = it.getInt(SEAT_ID)
            seassonPassName = it.getString(ABONO_NAME)
            seassonPassHolderName = it.getString(ABONO_HOLDER_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAchievementsBinding.inflate(inflater, container, false)
        // The !! cannot fail here, since binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Cambiar color de la barra de estado
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(
                requireActivity(),
                R.color.midnigt_blue,
            )

        // Runs first, so the back button and pass names are set whether data is already cached or
        // still being requested.
        setDefaultConfig()

        // Taken once for the synchronous branches only. The async callbacks re-read the binding
        // field, because by the time they run the view may be destroyed and binding nulled.
        val viewBinding = binding!!

        // --- Caso 1: el ViewModel ya trae información previa ---
        when {
            // Si el ViewModel ya tiene datos cargados de posición
            viewModel.seatRankingStarsData.value != null -> {
                // Stars data is checked first, so if both cached values are set this branch wins
                // regardless of typeOfAchievement. When the shared view model already holds a
                // value, no request is made.
                viewBinding.clLoading.visibility = View.GONE
                val response = viewModel.seatRankingStarsData.value

                // The ?. fallbacks map any missing field to an empty list or 0L. For example, a
                // null position shows as "0".
                setSeatStars(
                    activity = response?.logs ?: emptyList(),
                    position = response?.position ?: 0L,
                    achievements = response?.stars ?: 0L,
                )
                viewBinding.clAchievements.visibility = View.VISIBLE
            }

            // Si el ViewModel ya tiene datos cargados de asistencia
            viewModel.seatRankingAttendanceData.value != null -> {
                // Same as the stars branch, but feeding the cached attendance result to
                // seatSeatAttendance.
                viewBinding.clLoading.visibility = View.GONE
                val response = viewModel.seatRankingAttendanceData.value

                seatSeatAttendance(
                    activity = response?.logs ?: emptyList(),
                    ranking = response?.ranking ?: 0L,
                    attendance = response?.attendance ?: 0L,
                )
                viewBinding.clAchievements.visibility = View.VISIBLE
            }

            // --- Caso 2: se debe hacer la consulta al ViewModel ---
            else -> {
                // A typeOfAchievement that matches neither constant makes no request and leaves
                // clLoading and clAchievements as inflated.
                when (typeOfAchievement) {
                    ACHIEVEMENT_POSITION -> {
                        // orderID and seatID fall back to 0 only when the fragment was created
                        // without arguments.
                        viewModel.getSeatRankingStars(
                            orderID ?: 0,
                            seatID ?: 0,
                        ) { result ->
                            binding?.clLoading?.visibility = View.GONE
                            // The callback may run after onDestroyView. In that case the safe
                            // calls here, and the binding?.apply inside setSeatStars, skip all
                            // view updates.
                            val response = result.response

                            setSeatStars(
                                activity = response?.logs ?: emptyList(),
                                position = response?.position ?: 0L,
                                achievements = response?.stars ?: 0L,
                            )
                            binding?.clAchievements?.visibility = View.VISIBLE
                        }
                    }

                    ACHIEVEMENT_ATTENDANCE -> {
                        viewModel.getSeatRankingAttendance(
                            orderID ?: 0,
                            seatID ?: 0,
                        ) { result ->
                            binding?.clLoading?.visibility = View.GONE
                            // If result.response is null, the screen shows 0 for both values and
                            // an empty activity list.
                            val response = result.response

                            seatSeatAttendance(
                                activity = response?.logs ?: emptyList(),
                                ranking = response?.ranking ?: 0L,
                                attendance = response?.attendance ?: 0L,
                            )
                            binding?.clAchievements?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    // --- Configuración de vistas ---
    private fun setDefaultConfig() {
        binding?.apply {
            // Botón volver atrás
            btnBack.setOnClickListener {
                // Goes through the dispatcher, so any registered back callbacks run before the
                // default back handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Datos iniciales del abono
            abonoName.text = seassonPassName
            abonoHolderName.text = seassonPassHolderName
        }
    }

    // --- Configuración para asientos con posición y logros ---
    private fun setSeatStars(
        activity: List<RankingLog>,
        position: Long,
        achievements: Long,
    ) {
        // Both modes share the same two value views and the same list. This mode labels them as
        // position and achievements and shows the FAQ link, which seatSeatAttendance hides again.
        binding?.apply {
            // Mostrar botón FAQ
            tvHowItWorks.visibility = View.VISIBLE
            tvLeftLabel.text = "Posición"
            tvRightLabel.text = "Logros"
            tvPositionValue.text = position.toString()
            tvStarsValue.text = achievements.toString()

            // Configurar RecyclerView con log de actividad
            rvActivityStars.layoutManager = LinearLayoutManager(requireActivity())
            // A new layout manager and adapter are set on every call, replacing whatever list was
            // shown before.
            rvActivityStars.adapter = ActivityStarsAdapter(activity)

            // Acción del botón FAQ
            tvHowItWorks.setOnClickListener {
                // The FAQ description and items are built on each click and handed to the new
                // fragment through its arguments.
                replaceFragmentToFaq(
                    AchievementsFAQFragment.newInstance(
                        description =
                            "Los logros de tu abono se obtienen con tu asistencia al evento. " +
                                "A continuación, se muestran las actividades que te brindan logros. Tu puntaje de estrellas puede tardar " +
                                "hasta 24 horas en actualizarse después de asistir a un juego",
                        itemsFaq =
                            listOf(
                                ItemFaqAchievement(
                                    title = "Asistencia al evento",
                                    description =
                                        "Asistir al evento con tu abono te otorga 2 estrellas",
                                ),
                                ItemFaqAchievement(
                                    title = "Puntualidad",
                                    description =
                                        "Ingresar al estadio puntualmente te otorga 1 estrella. Si llegas 15 minutos antes del inicio " +
                                            "del juego, recibes 1 estrella adicional. Si ingresas 30 minutos antes o más, recibes 2 estrellas adicionales.",
                                ),
                                ItemFaqAchievement(
                                    title = "Mercado secundario",
                                    description =
                                        "Si pones tu entrada a la venta en el mercado secundario de Taquilla Ejemplo y se vende, recibes 1 estrella. " +
                                            "No aplican logros por puntualidad en mercado secundario.",
                                ),
                                ItemFaqAchievement(
                                    title = "Transferencia",
                                    description =
                                        "Si transfieres tu entrada y tu invitado ingresa al juego, recibes 1 estrella. " +
                                            "No aplican logros por puntualidad en transferencias.",
                                ),
                            ),
                    ),
                )
            }
        }
    }

    // --- Configuración para asientos de asistencia ---
    private fun seatSeatAttendance(
        activity: List<RankingLog>,
        ranking: Long = 0L,
        attendance: Long = 0L,
    ) {
        // Reuses the views that setSeatStars fills, relabelling them as ranking and attendance
        // count and hiding the FAQ link.
        binding?.apply {
            // Ocultar botón FAQ en este caso
            tvHowItWorks.visibility = View.GONE
            tvLeftLabel.text = "Ranking"
            tvRightLabel.text = "Asistencias"
            tvPositionValue.text = ranking.toString()
            tvStarsValue.text = attendance.toString()

            // Configurar RecyclerView con log de actividad
            rvActivityStars.layoutManager = LinearLayoutManager(requireActivity())
            rvActivityStars.adapter = ActivityStarsAdapter(activity)
        }
    }

    // --- Navegación a FAQ ---
    private fun replaceFragmentToFaq(newFragment: Fragment) {
        // Uses the activity's fragment manager, so achievementsContainer must exist in the
        // activity's view hierarchy. addToBackStack lets the FAQ fragment's popBackStack return
        // here, and the four animations are enter, exit, pop enter and pop exit.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right, // Entrada nuevo fragment
                R.anim.slide_out_left, // Salida del actual
                R.anim.slide_in_left, // Entrada al volver atrás
                R.anim.slide_out_right, // Salida al volver atrás
            ).replace(R.id.achievementsContainer, newFragment)
            .addToBackStack(null)
            .commit()
    }

    // --- Limpieza de binding ---
    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling binding makes late view model callbacks see null and skip their UI updates.
        binding = null
    }
}
