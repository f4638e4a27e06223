/*
 * Shows a scrollable list of Nepali general-knowledge questions and answers for one category, with
 * a banner ad beneath or around it. The category name arrives in the navigation arguments, is
 * shown in the toolbar, and decides which of three hard-coded question sets is loaded.
 * onViewCreated binds the views and creates an empty list, and onActivityCreated fills that list
 * and then hands it to a QuestionAdapter. The loaders share that single list field and only append
 * to it, so it must exist before any of them runs.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivotro.nepaliquiz.R;

import java.util.ArrayList;

import app.quiz.core.BookmarkModel;
import app.quiz.common.adapter.QuestionAdapter;

/**
 * The fragment holds its own views and data between the two lifecycle callbacks, which split the
 * setup between them.
 */
public class Gk_categoryquestionsFragment extends Fragment {

    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    /**
     * Set from the navigation arguments. Both the toolbar text and the choice of question set
     * depend on it.
     */
    private String categoryName;
    /**
     * The adapter receives this list, and the loaders fill it before the adapter is built.
     */
    private ArrayList<BookmarkModel> questions;
    /**
     * Declared with the raw adapter type, but it always holds the QuestionAdapter built in
     * onActivityCreated.
     */
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework. It
        // would throw if the inflated view were added to the container here as well.
        return inflater.inflate(R.layout.fragment_gk_categoryquestions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.findNavController(view);

        toolbarTitle = view.findViewById(R.id.toolbar_title);

        // onActivityCreated reads categoryName, questions and recyclerView, so they must be assigned
        // here before it runs. A null category name makes its contains checks throw a NullPointerException.
        categoryName = GkCategoryquestionsFragmentArgs.fromBundle(getArguments()).getGkCategory();
        // The raw category string is shown unchanged, so the toolbar shows the same text that is
        // later matched against the category keywords.
        toolbarTitle.setText(categoryName);
        // The list starts empty on each view creation, and the loaders only ever add to it.
        questions = new ArrayList<>();

        recyclerView = view.findViewById(R.id.quizcategory_detailRecycleView);

        AdView adView = view.findViewById(R.id.adView);
        // This is a default ad request with no extra targeting. The ad loads on its own and does
        // not affect the question list.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list content is fixed once set, so the RecyclerView can skip re-measuring its own
        // size when items change.
        recyclerView.setHasFixedSize(true);
        // A vertical LinearLayoutManager is tied to the activity context. Without a layout
        // manager, RecyclerView lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fill the list with the questions of the category named in the arguments
        if (categoryName.contains("History")) {
            loadHistoryQuestions();
        } else if (categoryName.contains("Geography")) {
            loadGeographyQuestions();
        } else if (categoryName.contains("Literature")) {
            loadLiteratureQuestions();
        }

        // The adapter is created only after the chosen loader has run, so it sees the full list
        // from the start. It receives the same list object the fragment holds.
        adapter = new QuestionAdapter(getActivity(), questions);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends 10 geography entries in a fixed order. Each BookmarkModel takes the question text
     * first and the answer second. Calling this more than once would add duplicates, because
     * nothing clears or checks the list.
     */
    private void loadGeographyQuestions() {
        BookmarkModel question1 = new BookmarkModel("नेपालको पूर्व पश्चिम औसत लम्बाई कति छ ?", "८८५ कि.मि.");
        questions.add(question1);

        BookmarkModel question2 = new BookmarkModel("नेपालको उत्तर–दक्षिण औसत चौडाई कति छ ?", "१९३ कि.मि.");
        questions.add(question2);

        BookmarkModel question3 = new BookmarkModel("नेपाल कुन महादेशमा अवस्थित छ ?", "एशिया");
        questions.add(question3);

        BookmarkModel question4 = new BookmarkModel("नेपाल कुन अक्षांसमा पर्दछ ?", "उत्तरी अक्षांस");
        questions.add(question4);

        BookmarkModel question5 = new BookmarkModel("नेपालले एशियाको कूल क्षेत्रफलको कति प्रतिशत भाग ओगटेको छ ?", "०.३५");
        questions.add(question5);

        BookmarkModel question6 = new BookmarkModel("नेपाल कुन देशान्तरमा पर्दछ ?", "पूर्वी देशान्तर");
        questions.add(question6);

        BookmarkModel question7 = new BookmarkModel("नेपाललाई कति सालमा ४ विकास क्षेत्रमा विभाजन गरिएको हो ?", "२०२९ साल");
        questions.add(question7);

        BookmarkModel question8 = new BookmarkModel("८ वटा जिल्ला हुने अञ्चल कुन हो ?", "वाग्मती");
        questions.add(question8);

        BookmarkModel question9 = new BookmarkModel("गंगासागर पोखरी कहाँ पर्दछ ?", "जनकपुरधाम, धनुषा");
        questions.add(question9);

        BookmarkModel question10 = new BookmarkModel("सबभन्दा बढी उचाईमा रहेको नेपालको जिल्ला सदरमुकाम कुन हो ?", "सिमिकोट");
        questions.add(question10);
    }

    /**
     * Appends 31 history entries, which is the largest set. Entries are not checked for repeats,
     * so the same answer can appear for different questions, as with the two Malla-king questions.
     * Strings are stored exactly as written, including any leading or trailing spaces.
     */
    private void loadHistoryQuestions() {
        BookmarkModel question1 = new BookmarkModel("बैस्णव मुद्रा प्रचलनमा ल्याउने लिक्ष्वी राजा को हुन ? ", "अंशुवर्मा");
        questions.add(question1);

        BookmarkModel question2 = new BookmarkModel(" नरेन्द्र देवले कहिले देखि कहिले सम्म साशन गरे ?", "७०२- ७३६ सम्म");
        questions.add(question2);

        BookmarkModel question3 = new BookmarkModel("लिक्ष्वीकालीन समयमा पण र पुराण नामक मुद्रा प्रचलनमा थियो, १ पुराणमा कति पण हुन्थ्यो ?", "१६ पण");
        questions.add(question3);

        BookmarkModel question4 = new BookmarkModel("भोटो जात्राको प्रचलन कसले गरे ?", "नरेन्द्र देवले");
        questions.add(question4);

        BookmarkModel question5 = new BookmarkModel("सिकाली जात्रा ललितपुरको नेवार समुदाय संग सम्बन्धित छ भने वैरागी जात्रा कहा प्रचलित छ ?", "जुम्ला");
        questions.add(question5);

        BookmarkModel question6 = new BookmarkModel("स्वयम्भुको ज्वतिलाई छोपी सोमाथी चैत्यको निर्माण गर्ने राजा को हुन ?", "प्रचन्ड देव");
        questions.add(question6);

        BookmarkModel question7 = new BookmarkModel("नेपाल मण्डलेश्वर भनेर कुन मल्ल राजालाई चिनिन्छ ?", "यक्ष मल्ल");
        questions.add(question7);

        BookmarkModel question8 = new BookmarkModel("काठमाण्डौ उपत्यकाका अन्तिम मल्ल राजा कसलाई भनिन्छ ?", "यक्ष मल्ल");
        questions.add(question8);

        BookmarkModel question9 = new BookmarkModel("समाजलाई चार जात ३६ वर्णमा विभाजित गर्ने राजा को हुन् ?", "जयस्थिति मल्ल");
        questions.add(question9);

        BookmarkModel question10 = new BookmarkModel("जयस्थिति मल्लले नेपालमा कति वर्ष शासन गरे ?", "४३ वर्ष");
        questions.add(question10);

        BookmarkModel question11 = new BookmarkModel("सम्राट अशोक कसको पालामा नेपाल आएका थिए?", "यलम्बर");
        questions.add(question11);

        BookmarkModel question12 = new BookmarkModel("किराँतहरुको राजधानी कहा थियो?", "गोकर्ण");
        questions.add(question12);

        BookmarkModel question13 = new BookmarkModel("सम्राट अशोकी छोरीको विवाह को सँग भएको थियो ?", "देवपाल");
        questions.add(question13);

        BookmarkModel question14 = new BookmarkModel("सोमवंशी राजाहरुको राजधानी कहाँ थियो ?", "गोदावारी");
        questions.add(question14);

        BookmarkModel question15 = new BookmarkModel("मानदेवले प्रचलनमा ल्याएको मुद्रालाई के भनिन्छ ?", "मानाङ्क");
        questions.add(question15);

        BookmarkModel question16 = new BookmarkModel("भृकुटी कसकी छोरी हुन् ?", "अंशुवर्मा");
        questions.add(question16);

        BookmarkModel question17 = new BookmarkModel("प्राचिनकालमा स्यम्भूलाई के भनिन्थ्यो ?", "युआन");
        questions.add(question17);

        BookmarkModel question18 = new BookmarkModel("पशुपतिनाथलाई राष्ट्रदेवताको मान्यताकुन राजाको पालामा दिईयो ?", "अंशुवर्मा");
        questions.add(question18);

        BookmarkModel question19 = new BookmarkModel("रानीपोखरीको पुरानो नाम के हो ?", "विष्णुतिर्थ");
        questions.add(question19);

        BookmarkModel question20 = new BookmarkModel("लिच्छवीकालमा राजकीयभाषा के थियो ?", "संस्कृत");
        questions.add(question20);

        BookmarkModel question21 = new BookmarkModel("ईतिहासमाबोल्ने ठेलीभनेर कसलाई चिनिन्छ ?", "बाबुराम आचार्य");
        questions.add(question21);

        BookmarkModel question22 = new BookmarkModel("हालसम्मजीवीत ठानीएका राजा को हुन् ?", "योगनरेन्द्र मल्ल");
        questions.add(question22);

        BookmarkModel question23 = new BookmarkModel("पृथ्वी नारायण शाहले भारद्धाज गोत्र त्यागीकुनगोत्र लिएका थिए?", "काश्यप");
        questions.add(question23);

        BookmarkModel question24 = new BookmarkModel("बहादुर शाहको अर्को नाम के हो?", "फत्ते बहादुर शाह");
        questions.add(question24);

        BookmarkModel question25 = new BookmarkModel("नेपालको सबैभन्दा पुरानो मन्दिर कुनहो ?", "स्यम्भू");
        questions.add(question25);

        BookmarkModel question26 = new BookmarkModel("कालभैरभलाई हँसाउने राजा को हुन् ?", "प्रताप मल्ल");
        questions.add(question26);

        BookmarkModel question27 = new BookmarkModel("सुगौली सन्धिमा कति ओटा धारा छन् ?", "९");
        questions.add(question27);

        BookmarkModel question28 = new BookmarkModel("कोतपर्वमा मारिने पहिलो व्यक्ति को हुन् ?", "अभिमान सिंह बस्नेत");
        questions.add(question28);

        BookmarkModel question29 = new BookmarkModel("भण्डार खाल पर्वमा सर्वप्रथम मारिने व्यक्ति को हुन् ?", "वीरध्वज");
        questions.add(question29);

        BookmarkModel question30 = new BookmarkModel("भण्डार खाल पर्वमा पोल खोलि दिने व्यक्ति को हुन् ?", "पण्डित विजयराज");
        questions.add(question30);

        BookmarkModel question31 = new BookmarkModel("नेपालको सबैभन्दा पुरानो मूर्ति कुनहो ?", "विरुपाक्ष");
        questions.add(question31);
    }

    /**
     * Appends 10 literature entries using the same question-then-answer layout as the other
     * loaders. It runs only when the category name contains "Literature" and neither "History" nor
     * "Geography".
     */
    private void loadLiteratureQuestions() {
        BookmarkModel question1 = new BookmarkModel("अक्षराङ्क शिक्षा कसले लेखेका हुन् ?", "जयपृथ्वीबहादुर सिंह");
        questions.add(question1);

        BookmarkModel question2 = new BookmarkModel("नेवार भाषाको लिपीलाई के भनिन्छ ?", "रञ्जना");
        questions.add(question2);

        BookmarkModel question3 = new BookmarkModel("नेपाली भाषाको व्याकरण लेखनमा कलम चलाउने प्रथम विदेशी विद्वान को हुन् ?", "जे.एएटन");
        questions.add(question3);

        BookmarkModel question4 = new BookmarkModel("जयपृथ्वी वहादुर सिंहद्वारा लिखित नेपालमै प्रकाशित भएको पहिलो व्याकरण कुन हो ?", "प्राकृत व्याकरण");
        questions.add(question4);

        BookmarkModel question5 = new BookmarkModel("गोठाले उपनाम कुन साहित्यकारको हो ?", "गोविन्दबहादुर मल्ल");
        questions.add(question5);

        BookmarkModel question6 = new BookmarkModel("नेपाली भाषाको सबैभन्दा ठूलो शव्दकोश नेपाली शव्दसागरका लेखक को हुन् ?", "वसन्तकुमार शर्मा नेपाल");
        questions.add(question6);

        BookmarkModel question7 = new BookmarkModel("राल्फा कवि कुन साहित्यकारको विशेष उपाधि हो ?", "मेघराज नेपाल");
        questions.add(question7);

        BookmarkModel question8 = new BookmarkModel("सञ्चय र विकिर्ण चीन्तन कसका कृति हुन् ?", "कुमार बहादुर जोशी");
        questions.add(question8);

        BookmarkModel question9 = new BookmarkModel("स्रष्टा र साहित्य, अनुभव र अनुभूति कुन साहित्यकारका साहित्यिक सिर्जना हुन् ?", "उत्तम कुँवर");
        questions.add(question9);

        BookmarkModel question10 = new BookmarkModel("रामकुमार पाँडेको उपनाम के हो ", "बतासे काका");
        questions.add(question10);
    }

}
