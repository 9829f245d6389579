/*
 * Shows one season's episodes in a list, with a one-entry season spinner, and keeps each row's
 * download progress current. newInstance packs the season JSON and number into the arguments and
 * stores the menu listener directly on the instance. onCreate parses that JSON with gson into a
 * Program, copies its episodes and seeds their progress from the offline database. onViewCreated
 * then applies the theme, builds the adapter over that same list and observes
 * viewModel.playbackStatus, which patches rows in place. Tapping an episode opens its details,
 * while the second row callback either shows a pause/resume popup or passes the episode to the
 * view model.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.EpisodeListBinding
import app.offline.entity.OfflineContent
import app.offline.download.DownloadState
import app.offline.download.DownloadUtils
import app.ui.theme3.ThemeApplier
import app.ui.adapter.DropDownAdapter
import app.ui.adapter.EpisodesAdapter
import app.videodetails.ui.BaseEpisodeListFragment
import app.videodetails.ui.VideoDetailsFragmentDirections
import app.ui.theme.ThemeSpinnerBinder
import com.veltevia.mirevio.view.model.EpisodesItem
import com.veltevia.mirevio.view.model.Program
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.waztv.R

class EpisodeListFragment : BaseEpisodeListFragment<EpisodeListBinding>(EpisodeListBinding::inflate) {
    companion object {
        fun newInstance(
            seasonContentAsString: String,
            seasonNumber: Int?,
            menuListener: PopupMenu.OnMenuItemClickListener
        ): EpisodeListFragment {
            // Each instance keeps the listener of the screen that created it.
            return EpisodeListFragment().apply {
                menuItemListener = menuListener
                arguments = Bundle().apply {
                    putString("ARG_SEASON_CONTENT", seasonContentAsString)
                    // The season number is stored only when it is non-null; onCreate reads it with
                    // getInt, which yields 0 when the key is absent.
                    seasonNumber?.let {
                        putInt("ARG_SEASON_NUMBER", it)
                    }
                }
            }
        }
    }

    private var menuItemListener: PopupMenu.OnMenuItemClickListener? = null
    private var program: Program? = null
    private var seasonNumber: Int? = null
    private lateinit var episodesList: MutableList<EpisodesItem?>
    private var adapter: EpisodesAdapter? = null

    /**
     * Asks the player helper for the download stored under the row's url and maps it to a state; a
     * missing row gives NONE without consulting the helper.
     */
    private fun getDownloadState(download: OfflineContent?): DownloadState {
        return if (download != null) {
            DownloadUtils.getDownloadState(
                MainApplication.getInstance().playerHelper.getDownloaded(download.url)
            )
        } else {
            DownloadState.NONE
        }
    }

    /**
     * onViewCreated calls apply() on this binder before setupEpisodeList runs.
     */
    fun createPresenter(): ThemeApplier =
        ThemeSpinnerBinder(binding)


    private fun setupEpisodeList() {
        // The spinner always has a single entry: the season label, two spaces, then the number,
        // for example the label followed by "  3" for season 3.
        val list = mutableListOf<String>().apply {
            add(getString(R.string.str_season) + "  $seasonNumber")
        }
        val seasonAdapter = DropDownAdapter(
            requireContext(),
            R.layout.spinner_prompt_header,
            list
        )
        binding.seasonsSpinner.adapter = seasonAdapter

        // The first callback navigates to the tapped episode's details, and the second picks a
        // download action from the episode's offline state.
        adapter = EpisodesAdapter(
            episodesList,
            { selected ->
                findNavController().navigate(
                    VideoDetailsFragmentDirections.actions.toVideoDetails(
                        selected?.systemId,
                        false
                    )
                )
            },
            { item, position, view ->
                val offlineContent =
                    dbController.database.offlineDao.findById(item?.systemId)
                val downloadState: DownloadState = getDownloadState(offlineContent)

                // DOWNLOADING, QUEUED and PAUSED give the view model the download url and then
                // show the popup. NONE hands the episode over to start a selection, and any other
                // state does nothing.
                if (downloadState == DownloadState.DOWNLOADING || downloadState == DownloadState.QUEUED || downloadState == DownloadState.PAUSED) {
                    viewModel.setTitle(offlineContent?.url)
                    showDownloadPopup(view, menuItemListener, downloadState)
                } else if (downloadState == DownloadState.NONE) {
                    viewModel.setEpisode(item)
                }
            }
        )

        // Change animations are turned off so that frequent notifyItemChanged progress updates
        // redraw rows without a crossfade.
        binding.episodeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // This is qualified because, inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@EpisodeListFragment.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // episodesList is lateinit and is filled only here, so setupEpisodeList and the observer
        // depend on the arguments being present.
        arguments?.apply {
            program = gson.fromJson(getString("ARG_SEASON_CONTENT"), Program::class.java)
            seasonNumber = getInt("ARG_SEASON_NUMBER")
            episodesList = mutableListOf()
            program?.let { episodesList.addAll(it.episodes.orEmpty()) }

            // Each episode's progress is seeded from its stored downloaded percentage; an episode
            // with no offline row gets null.
            episodesList.forEach {
                val offline = dbController.database.offlineDao.findById(it?.systemId)
                it?.downloadProgress = offline?.downloadedPercentage?.toFloat()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPresenter().apply()
        setupEpisodeList()
        // Find the episode by the id in the download url, else by its HLS url
        viewModel.playbackStatus.observe(viewLifecycleOwner) { update ->
            val urlStr = DownloadUtils.getSecondLastPathSegment(update.first)
            // update.first is a url and update.second is a progress value. The second-to-last path
            // segment is tried as a systemId, so ".../abc/master.m3u8" matches the episode whose
            // systemId is "abc". Only if that fails is the full HLS url compared.
            val item: EpisodesItem? = episodesList.find { it?.systemId == urlStr }
                ?: episodesList.find { it?.downloadOption?.urls?.hls == update.first }

            item?.let {
                // indexOf returns the position of the matched element, so only that row is updated
                // and redrawn.
                val offset = episodesList.indexOf(item)
                episodesList[offset]?.downloadProgress = update.second
                adapter?.notifyItemChanged(offset)
            }
        }
    }


    private fun showDownloadPopup(
        viewCenter: View,
        menuItemListener: PopupMenu.OnMenuItemClickListener?,
        downloadState: DownloadState
    ) {
        // When newInstance was given no listener, no popup appears.
        if (menuItemListener != null) {
            val popup = PopupMenu(viewCenter.context, viewCenter)
            popup.setOnMenuItemClickListener(menuItemListener)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.popup_menu_downloading, popup.menu)

            // The menu resource holds both mPause and mResume. DOWNLOADING and QUEUED show only
            // Pause, and PAUSED shows only Resume.
            if (downloadState == DownloadState.DOWNLOADING || downloadState == DownloadState.QUEUED) {
                popup.menu.findItem(R.id.mPause).isVisible = true
                popup.menu.findItem(R.id.mResume).isVisible = false
            } else if (downloadState == DownloadState.PAUSED) {
                popup.menu.findItem(R.id.mPause).isVisible = false
                popup.menu.findItem(R.id.mResume).isVisible = true
            }



            popup.show()
        }
    }


}
