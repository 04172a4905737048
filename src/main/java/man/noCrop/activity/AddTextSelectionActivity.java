/*
 * Collects a text with its font, color and alignment and returns them to the caller as result
 * extras. init reads colors from the rainbow array and font file names from the "textfonts"
 * assets, and picks the first of each as defaults. A single GridView is reused as the font picker
 * or the color picker, and gridMode tells the shared item listener which list an index belongs to.
 * The apply button returns "text", "color", "font" and "alignment" with RESULT_OK, where alignment
 * 0 means center, 1 start and 2 end.
 */
package man.noCrop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import man.Advertize.AdManager;
import man.noCrop.adapter.ColorPickerAdapter;
import man.noCrop.adapter.FontPickerAdapter;
import man.nsoft.hair.R;

public class AddTextSelectionActivity extends Activity
{
    LinearLayout lout_keyboard;
    LinearLayout lout_textstyle;
    LinearLayout lout_color;
    LinearLayout lout_alignment;
    LinearLayout lout_apply;
    LinearLayout loutRoot;
    ImageView ivAlignment;
    /**
     * Stays within 0 to 2, cycling center, start, end, and is sent back unchanged as the
     * "alignment" extra.
     */
    int alignmentCount=0;

    EditText etEdittext;
    GridView grid;
    ColorPickerAdapter colorPickerAdapter;
    FontPickerAdapter fontPickerAdapter;

    int[] colors;
    String fontfile;
    /**
     * 0 until a picker is opened, then 1 for fonts and 2 for colors; grid clicks while it is 0 are
     * ignored.
     */
    int gridMode=0;
    int color;
    String [] fileList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtextselection);
        init();
        ads();
    }
    public void init()
    {
        lout_keyboard=findViewById(R.id.lout_keyboard);
        lout_textstyle=findViewById(R.id.lout_textstyle);
        lout_color=findViewById(R.id.lout_color);
        lout_alignment=findViewById(R.id.lout_alignment);
        lout_apply=findViewById(R.id.lout_apply);
        loutRoot=findViewById(R.id.loutRoot);
        ivAlignment=findViewById(R.id.ivAlignment);

        etEdittext=findViewById(R.id.etEdittext);
        grid=findViewById(R.id.grid);

        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++)
        {
            // An item that is not a color yields 0. The typed array is recycled once all values
            // are copied out.
            colors[i] = ta.getColor(i,0);
        }
        ta.recycle();

        listFiles("textfonts");
        // Both lists must be non-empty: an empty font folder or color array makes index 0 throw
        // here.
        fontfile=fileList[0];
        color=colors[0];
        etEdittext.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        clickEvent();


        etEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every text change reloads the typeface from assets and reapplies the chosen font
                // and color, using the latest fontfile and color values.
                Typeface typeface=Typeface.createFromAsset(getAssets(),"textfonts/"+fontfile);
                etEdittext.setTypeface(typeface);
                etEdittext.setTextColor(color);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // In mode 1, i indexes fileList; in mode 2, it indexes colors. Each matches the
                // adapter that the last picker button installed.
                if (gridMode==1)
                {
                    fontfile=fileList[i];
                    Typeface typeface=Typeface.createFromAsset(getAssets(),"textfonts/"+fileList[i]);
                    etEdittext.setTypeface(typeface);

                }
                else if (gridMode==2)
                {
                    color=colors[i];
                    etEdittext.setTextColor(colors[i]);
                }

            }
        });
    }

    private void listFiles(String path)
    {
        AssetManager assetManager = getResources().getAssets();
        // Starts as an empty array, so a list call that throws leaves an empty array rather than
        // null. The IOException is only printed.
        fileList=new String[0];
        try {
            fileList= assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileList!=null)
        {
            for (int i=0;i<fileList.length;i++)
            {
                Log.e("file",fileList[i]);
            }
        }
    }

    public void clickEvent()
    {
        lout_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                grid.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard with SHOW_FORCED, then focuses the field so typed
                // input goes to it.
                imm.toggleSoftInputFromWindow(etEdittext.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                etEdittext.requestFocus();
            }
        });
        lout_textstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                gridMode=1;
                InputMethodManager imm = (InputMethodManager) etEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden so the grid has room. Fonts use 2 columns and colors use
                // 8, set just below.
                imm.hideSoftInputFromWindow(etEdittext.getWindowToken(), 0);
                grid.setVisibility(View.VISIBLE);
                grid.setNumColumns(2);
                fontPickerAdapter = new FontPickerAdapter(AddTextSelectionActivity.this,fileList);
                grid.setAdapter(fontPickerAdapter);
            }
        });
        lout_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                gridMode=2;
                InputMethodManager imm = (InputMethodManager) etEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etEdittext.getWindowToken(), 0);
                grid.setVisibility(View.VISIBLE);
                grid.setNumColumns(8);
                colorPickerAdapter = new ColorPickerAdapter(AddTextSelectionActivity.this, colors);
                grid.setAdapter(colorPickerAdapter);
            }
        });
       lout_alignment.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                // Cycles 0, 1, 2 and back to 0, then applies the new value to the field and the
                // icon.
                if(alignmentCount==2)
                {
                    alignmentCount=0;
                }
                else
                {
                    alignmentCount++;
                }
               textAlignment();

           }
       });
        lout_apply.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent data = new Intent();
                data.putExtra("text",etEdittext.getText().toString());
                data.putExtra("color",color);
                // Only the asset file name is returned; the receiver resolves it against its own
                // font location.
                data.putExtra("font",fontfile);
                data.putExtra("alignment",alignmentCount);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }
    public void textAlignment()
    {
        if (alignmentCount==0)
        {
            etEdittext.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ivAlignment.setBackgroundResource(R.drawable.iv_center_alignment);
        }
        else if (alignmentCount==1)
        {
            etEdittext.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            ivAlignment.setBackgroundResource(R.drawable.iv_left_alignment);
        }
        else if (alignmentCount==2)
        {
            etEdittext.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            ivAlignment.setBackgroundResource(R.drawable.iv_right_alignment);
        }
    }

    /**
     * Runs on every opening of this screen. It shows a loaded shared interstitial or asks
     * AdManager to create one, and drops any exception.
     */
    public void ads() {
        AdManager.getInstance();
        InterstitialAd interstitialAd = AdManager.getAd();
        try {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    AdManager.createAd(this);
                }
            } else {
                AdManager.createAd(this);
            }
        } catch (Exception e) {
        }
    }
}
