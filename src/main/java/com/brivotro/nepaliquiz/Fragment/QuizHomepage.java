/*
 * Shows the app's start menu: a banner ad, a rating prompt, and image buttons. The buttons
 * navigate to the quiz list, the gk category screen or the bookmarks screen, or hand off to other
 * apps to share or rate the app. onViewCreated wires everything up once the view exists. It first
 * starts the ad library and begins loading an interstitial ad, which the play button later shows
 * before moving on. The NavController and the interstitial fields are shared between this setup
 * and the click handlers.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.brivotro.nepaliquiz.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.shashank.sony.fancytoastlib.FancyToast;

public class QuizHomepage extends Fragment {

    private NavController navController;
    private InterstitialAd interstitialAd;

    /**
     * Asks the system connectivity service for the active network. No active network counts as
     * offline, while a connecting one counts as online. It uses getActivity(), so it only works
     * while the fragment is attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public QuizHomepage() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_homepage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must sit inside a navigation host for this lookup. Every click handler below
        // uses this controller.
        navController = Navigation.findNavController(view);

        // The ad library is started before the interstitial and banner requests below are made.
        MobileAds.initialize(getActivity());
        // Loading starts here and runs asynchronously, so the ad may be ready by the time the play
        // button is pressed.
        setupInterstitialAd();

        AdView adView = view.findViewById(R.id.adView);


        adView.loadAd(new AdRequest.Builder().build());


        ImageView btn_Share = view.findViewById(R.id.btn_share);
        ImageView btn_rateus = view.findViewById(R.id.btn_rateUs);
        ImageView btnPlayquiz = view.findViewById(R.id.btn_playquiz);
        ImageView btnGkQuestion = view.findViewById(R.id.btn_gk_question);
        ImageView btnBookMark = view.findViewById(R.id.btn_bookmark);
        // rate us option*************
        final RatingDialog.Builder ratingDialog = new RatingDialog.Builder(getActivity());
        // The threshold and session values are handed to the rating library, which applies them
        // when deciding how the prompt behaves.
        ratingDialog.threshold(3F);
        ratingDialog.session(3);
        ratingDialog.title("🙏 कृपया एप्स 5 ⭐ Rate गरेर साथ दिनुहोश");

        // The form listener only warns when there is no connection. The selected star value is not
        // used here.
        ratingDialog.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String selectedStar) {
                if (!isNetworkAvailable())
                    FancyToast.makeText(getActivity(), "No internet connected..", Toast.LENGTH_SHORT, FancyToast.INFO, false).show();


            }
        });
        // The dialog is built and asked to show every time this view is created.
        ratingDialog.build().show();


        btnPlayquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the ad has loaded, it is shown and navigation waits for it to close. If not,
                // the fragment navigates to the quiz list at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    navController.navigate(R.id.action_quizHomepage_to_quizListFragment);
                }

                // When a shown ad is closed, this listener performs the same navigation to the
                // quiz list.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        navController.navigate(R.id.action_quizHomepage_to_quizListFragment);
                    }
                });

            }
        });
        btnGkQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_quizHomepage_to_gk_categoryFragment);
            }
        });
        btnBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_quizHomepage_to_bookmarkFragment);
            }
        });

        btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An implicit send intent with plain text lets the user pick any app that accepts
                // shared text. The shared text is the app's store page address.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.brivotro.nepaliquiz");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });
        btn_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page address in whichever app handles viewing that URI.
                Intent rateuseIntent = new Intent(Intent.ACTION_VIEW);
                rateuseIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivotro.nepaliquiz"));
                startActivity(rateuseIntent);
            }
        });
    }

    /**
     * Creates a new interstitial, replacing any earlier one in the field, and starts its
     * asynchronous load. The ad unit id comes from string resources.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_adsUnitId));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
