/*
 * Binds a list of people to recycler rows that show a name, picture, mobile number and amount, one
 * row per PeopleModel in list order.
 */
package com.telveria.unlimitedwin.Adpaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveria.unlimitedwin.Models.PeopleModel;
import com.telveria.unlimitedwin.R;

import java.util.ArrayList;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.MyViewHolder> {


    private LayoutInflater inflater;
    private ArrayList<PeopleModel> imageModelArrayList;

    public PeopleAdapter(Context ctx, ArrayList<PeopleModel> imageModelArrayList) {

        // The inflater is taken once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycler_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PeopleModel modelObject = imageModelArrayList.get(position);
        holder.name.setText(modelObject.getName());
        // getImage_drawable supplies a drawable resource id, which is set directly on the
        // ImageView.
        holder.iv.setImageResource(modelObject.getImage_drawable());
        // String.valueOf turns the values into text; an int passed straight to setText would be
        // looked up as a string resource id.
        holder.m_number.setText(String.valueOf(modelObject.getMobile_number()));
        holder.amount.setText(String.valueOf(modelObject.getAmount()));
    }


    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Views are looked up once per holder, so binding only sets their contents.
         */
        TextView name,m_number,amount;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);
            m_number = itemView.findViewById(R.id.tvMobileNo);
            amount = itemView.findViewById(R.id.tvAmount);

        }
    }
}
